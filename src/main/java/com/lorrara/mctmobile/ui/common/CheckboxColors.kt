package com.lorrara.mctmobile.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

/**
 * Represents the colors used by a checkbox in different states.
 *
 * See [CheckboxDefaults.colors] for the default implementation.
 */
interface CheckboxColors {
    /**
     * Represents the color used for the border of the checkbox, depending on [enabled] and
     * [state].
     *
     * @param enabled whether the component is enabled or disabled
     * @param state the checkbox's [ToggleableState]
     */
    @Composable
    fun borderColor(enabled: Boolean, state: ToggleableState): State<Color>

    /**
     * Represents the color used for the box of the checkbox, depending on [enabled] and
     * [state].
     *
     * @param enabled whether the component is enabled or disabled
     * @param state the checkbox's [ToggleableState]
     */
    @Composable
    fun boxColor(enabled: Boolean, state: ToggleableState): State<Color>

    /**
     * Represents the color used for the checkmark inside the checkbox, depending on [state].
     *
     * @param state the checkbox's [ToggleableState]
     */
    @Composable
    fun checkmarkColor(state: ToggleableState): State<Color>

    /**
     * 三态情况下中间线条的颜色
     */
    @Composable
    fun middleLineColor(enabled: Boolean, state: ToggleableState): State<Color>
}
