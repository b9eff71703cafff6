/*
 * Builds the app's single palette, derives the tappable-area fills from it, and hands both, with
 * the two typographies and the shapes, to the UI through static composition locals.
 * MCTComposeTheme calls darkPalette whatever theme it is given, so every theme value yields the
 * same colours. The areas are built from that palette, and a Material light colour set is mapped
 * from it too, so Material widgets and the app's own widgets match. The locals' defaults build the
 * same palette, so code that reads them outside MCTComposeTheme still gets these colours.
 */
package com.lorrara.mctmobile.ui.theme

import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The palette: white surfaces on a light grey background, dark text at three emphasis levels, the
 * orange accent as primary.
 */
fun darkPalette() = MCTComposeColors(
    background = Color(0xFFF5F5F5),
    backgroundMask = Color(0x66000000),
    backgroundNav = Color(0xFFFFFFFF),
    onBackgroundHigh = Color(0xDE000000),
    onBackgroundMedium = Color(0x99000000),
    onBackgroundHint = Color(0x61000000),
    onBackgroundDisabled = Color(0x42000000),
    surface = Color(0xFFFFFFFF),
    surfaceBar = Color(0xFFFFFFFF),
    onSurfaceHigh = Color(0xDE000000),
    onSurfaceMedium = Color(0x99000000),
    onSurfacedHint = Color(0x61000000),
    onSurfaceDisabled = Color(0x42000000),
    primary = Color(0xFFFF6D00),
    primaryDark = Color(0xFFE65100),
    primaryContainer = Color(0xFFFF9E40),
    primaryContainerDisabled = Color(0xFFFFCCBC),
    onPrimary = Color(0xFFFFFFFF),
    alert = Color(0xFFE53935),
    onAlert = Color(0xFFFFFFFF),
    caution = Color(0xFFFFA000),
    onCaution = Color(0xDE000000),
    divider = Color(0x1F000000),
    board1 = Color(0xFF757575),
    board2 = Color(0xFFE0E0E0),
    board3 = Color(0xFFBDBDBD),
)

/**
 * Light and primary take their fills from the palette passed in, while dark and trans use fixed
 * colours, so only light and primary follow the palette. A disabled light area keeps the surface
 * fill, and trans is transparent except while pressed.
 */
fun interactiveAreas(colors: MCTComposeColors) = InteractiveAreas(
    light = InteractiveAreaColors(
        enabledColor = colors.surface,
        pressedColor = Color(0xFFEEEEEE),
        disabledColor = colors.surface,
    ),
    dark = InteractiveAreaColors(
        enabledColor = Color(0xFFEEEEEE),
        pressedColor = Color(0xFFE0E0E0),
        disabledColor = Color(0xFFF5F5F5),
    ),
    trans = InteractiveAreaColors(
        enabledColor = Color.Transparent,
        pressedColor = Color(0x14000000),
        disabledColor = Color.Transparent,
    ),
    primary = InteractiveAreaColors(
        enabledColor = colors.primary,
        pressedColor = colors.primaryDark,
        disabledColor = colors.primaryContainerDisabled,
    ),
)

/**
 * The default factory runs only when no provider is above the reader; inside MCTComposeTheme the
 * provided palette is used instead.
 */
val LocalMCTComposeColors = staticCompositionLocalOf { darkPalette() }

/**
 * Default typography for reads outside MCTComposeTheme.
 */
val LocalTypography = staticCompositionLocalOf { SystemTypography() }

/**
 * Default for the typography used for English text and numbers.
 */
val LocalEnglishAndNumberTypography = staticCompositionLocalOf { SonnetSansTypography() }

/**
 * The default is built from its own darkPalette call rather than from the LocalMCTComposeColors
 * value.
 */
val LocalInteractAreas = staticCompositionLocalOf { interactiveAreas(darkPalette()) }

/**
 * Default shapes for reads outside MCTComposeTheme.
 */
val LocalShapes = staticCompositionLocalOf { Shapes() }

/**
 * Provides the palette, both typographies, the interactive areas and the shapes to [content], and
 * a Material theme built from the same palette for the Material widgets inside.
 */
@Composable
fun MCTComposeTheme(
    theme: MCTComposeTheme.Theme = MCTComposeTheme.Theme.Dark,
    content: @Composable () -> Unit
) {
    // The theme is only the remember key; darkPalette is called for every theme value, so changing
    // the theme rebuilds the palette with the same colours.
    val colors = remember(theme) { darkPalette() }
    // Keyed on colors, so the areas are rebuilt only when a new palette object is remembered.
    val areas = remember(colors) { interactiveAreas(colors) }
    // Both typographies and the shapes are built anew on each recomposition of this function,
    // unlike colors and areas, which are remembered.
    CompositionLocalProvider(
        LocalMCTComposeColors provides colors,
        LocalTypography provides SystemTypography(),
        LocalEnglishAndNumberTypography provides SonnetSansTypography(),
        LocalInteractAreas provides areas,
        LocalShapes provides Shapes(),
    ) {
        // The palette is mapped onto Material's light colours, and secondary reuses primary, so
        // Material widgets show the same accent.
        MaterialTheme(
            colors = lightColors(
                primary = colors.primary,
                primaryVariant = colors.primaryDark,
                secondary = colors.primary,
                background = colors.background,
                surface = colors.surface,
                error = colors.alert,
                onPrimary = colors.onPrimary,
                onBackground = colors.onBackgroundHigh,
                onSurface = colors.onSurfaceHigh,
            )
        ) {
            // This provider sits inside MaterialTheme, so it is the innermost one, and text given
            // no explicit colour takes onSurfaceHigh.
            CompositionLocalProvider(LocalContentColor provides colors.onSurfaceHigh, content = content)
        }
    }
}
