/*
 * Builds the content colours for interactive-area buttons, defaulting to the theme's medium and
 * disabled on-surface colours; being composable, it reads MCTComposeTheme from the current
 * composition.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.lorrara.mctmobile.ui.theme.InteractiveAreaContentColor
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

object InteractiveAreaButtonDefault {

    @Composable
    fun contentColor(
        contentColor: Color = MCTComposeTheme.colors.onSurfaceMedium,
        disabledContentColor: Color = MCTComposeTheme.colors.onSurfaceDisabled
    ) = InteractiveAreaContentColor(
        contentColor = contentColor, disabledContentColor = disabledContentColor
    )
}
