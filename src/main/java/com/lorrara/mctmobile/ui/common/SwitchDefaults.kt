/*
 * Builds a SwitchColors from theme colors, and callers can override any one of them. Unchecked
 * colors default to the checked ones. Each disabled color defaults to its counterpart at
 * ContentAlpha.disabled alpha, so overriding one enabled color also shifts the defaults derived
 * from it unless those are passed too. There is no disabled unchecked indicator parameter, in line
 * with trackIndicatorColor taking only enabled.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

object SwitchDefaults {

    @Composable
    fun colors(
        checkedThumbColor: Color = MCTComposeTheme.colors.onBackgroundMedium,
        checkedTrackColor: Color = MCTComposeTheme.colors.divider,
        checkedIndicatorColor: Color = MCTComposeTheme.colors.primaryDark,
        uncheckedThumbColor: Color = checkedThumbColor,
        uncheckedTrackColor: Color = checkedTrackColor,
        disabledCheckedThumbColor: Color = checkedThumbColor.copy(alpha = ContentAlpha.disabled),
        disabledCheckedTrackColor: Color = checkedTrackColor.copy(alpha = ContentAlpha.disabled),
        disabledCheckedIndicatorColor: Color = checkedIndicatorColor.copy(alpha = ContentAlpha.disabled),
        disabledUncheckedThumbColor: Color = uncheckedThumbColor.copy(alpha = ContentAlpha.disabled),
        disabledUncheckedTrackColor: Color = uncheckedTrackColor.copy(alpha = ContentAlpha.disabled),
    ): SwitchColors = DefaultSwitchColors(
        checkedThumbColor = checkedThumbColor,
        checkedTrackColor = checkedTrackColor,
        checkedIndicatorColor = checkedIndicatorColor,
        uncheckedThumbColor = uncheckedThumbColor,
        uncheckedTrackColor = uncheckedTrackColor,
        disabledCheckedThumbColor = disabledCheckedThumbColor,
        disabledCheckedTrackColor = disabledCheckedTrackColor,
        disabledCheckedIndicatorColor = disabledCheckedIndicatorColor,
        disabledUncheckedThumbColor = disabledUncheckedThumbColor,
        disabledUncheckedTrackColor = disabledUncheckedTrackColor,
    )
}
