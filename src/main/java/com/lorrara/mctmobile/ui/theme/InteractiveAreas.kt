package com.lorrara.mctmobile.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The fill of one kind of tappable area: at rest, while pressed, and disabled.
 */
@Immutable
data class InteractiveAreaColors(
    val enabledColor: Color,
    val pressedColor: Color,
    val disabledColor: Color,
) {
    fun color(enabled: Boolean, pressed: Boolean): Color = when {
        !enabled -> disabledColor
        pressed -> pressedColor
        else -> enabledColor
    }
}

/**
 * The four kinds of tappable area: light cards, dark keys, transparent text buttons and the
 * primary action.
 */
@Immutable
data class InteractiveAreas(
    val light: InteractiveAreaColors,
    val dark: InteractiveAreaColors,
    val trans: InteractiveAreaColors,
    val primary: InteractiveAreaColors,
)

/**
 * The colour of what an interactive area shows, by whether it is enabled.
 */
@Immutable
data class InteractiveAreaContentColor(
    val contentColor: Color,
    val disabledContentColor: Color,
) {
    fun color(enabled: Boolean): Color = if (enabled) contentColor else disabledContentColor
}
