/*
 * Gives switch thumb, track and indicator colors as Compose State for the enabled and checked
 * flags. The indicator color ignores checked.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface SwitchColors {
    @Composable
    fun thumbColor(enabled: Boolean, checked: Boolean): State<Color>

    @Composable
    fun trackColor(enabled: Boolean, checked: Boolean): State<Color>

    @Composable
    fun trackIndicatorColor(enabled: Boolean): State<Color>
}
