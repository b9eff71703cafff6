/*
 * Gives composables one entry point to the theme's values, with each getter returning the current
 * value of a CompositionLocal provided higher in the tree.
 */
package com.lorrara.mctmobile.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object MCTComposeTheme {

    enum class Theme {
        Dark
    }

    /**
     * Must be read inside composition, where it resolves to the MCTComposeColors supplied by the
     * nearest provider of LocalMCTComposeColors.
     */
    val colors: MCTComposeColors
        @Composable
        get() = LocalMCTComposeColors.current

    val typography: SystemTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    val sonnetTypography: SonnetSansTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalEnglishAndNumberTypography.current

    val interactiveAreas: InteractiveAreas
        @Composable
        @ReadOnlyComposable
        get() = LocalInteractAreas.current

    val shapes: com.lorrara.mctmobile.ui.theme.Shapes
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current
}
