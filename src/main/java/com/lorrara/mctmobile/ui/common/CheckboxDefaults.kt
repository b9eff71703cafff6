/*
 * Builds the default checkbox palette from theme colors and keeps it in remember, keyed on all
 * eight inputs, so a new instance is made only when an argument changes. The default disabled
 * checkmark is derived from checkmarkColor at ContentAlpha.disabled, so overriding checkmarkColor
 * also shifts that disabled variant unless it is passed explicitly.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

/**
 * Contains the default values used by [Checkbox]
 */
object CheckboxDefaults {
    /**
     * Creates a [CheckboxColors] that represents the default colors used in a
     * [Checkbox].
     */
    @Composable
    fun colors(
        checkmarkColor: Color = MCTComposeTheme.colors.primary,
        uncheckedBorderColor: Color = MCTComposeTheme.colors.backgroundMask,
        uncheckedBoxColor: Color = MCTComposeTheme.colors.board2,
        checkedBorderColor: Color = MCTComposeTheme.colors.primary,
        checkedBoxColor: Color = MCTComposeTheme.colors.surface,
        disabledCheckedBoxColor: Color = MCTComposeTheme.colors.backgroundMask,
        disabledBorderColor: Color = MCTComposeTheme.colors.board2.copy(alpha = 0.16f),
        disabledCheckmarkColor: Color = checkmarkColor.copy(alpha = ContentAlpha.disabled)
    ): CheckboxColors = remember(
        checkmarkColor,
        uncheckedBorderColor,
        uncheckedBoxColor,
        checkedBorderColor,
        checkedBoxColor,
        disabledCheckedBoxColor,
        disabledBorderColor,
        disabledCheckmarkColor,
    ) {
        // The second argument is the checked box color at alpha 0f, so that slot is fully
        // transparent. checkmarkColor, disabledCheckedBoxColor and disabledCheckmarkColor are each
        // passed twice, so one color fills two slots apiece.
        DefaultCheckboxColors(
            checkedBoxColor,
            checkedBoxColor.copy(alpha = 0f),
            checkmarkColor,
            uncheckedBorderColor,
            checkedBorderColor,
            disabledCheckedBoxColor,
            disabledCheckedBoxColor,
            disabledCheckmarkColor,
            checkmarkColor,
            uncheckedBoxColor,
            disabledBorderColor,
            disabledCheckmarkColor
        )
    }
}
