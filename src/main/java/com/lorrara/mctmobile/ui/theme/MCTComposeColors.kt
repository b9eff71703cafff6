/*
 * Holds the app's named colour palette as Compose snapshot state, with one observable property for
 * each constructor argument. Each property starts from the matching constructor parameter and has
 * a private setter, so code outside the class can read the colours but not assign them. Reads go
 * through mutableStateOf, so a composable that reads a colour is recorded as depending on it and
 * would recompose if that state changed.
 */
package com.lorrara.mctmobile.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * The constructor takes 26 colours in a fixed order. Positional calls must keep that order,
 * because every parameter has the same type and a swapped pair still compiles.
 */
class MCTComposeColors(
    background: Color,
    backgroundMask: Color,
    backgroundNav: Color,
    onBackgroundHigh: Color,
    onBackgroundMedium: Color,
    onBackgroundHint: Color,
    onBackgroundDisabled: Color,
    surface: Color,
    surfaceBar: Color,
    onSurfaceHigh: Color,
    onSurfaceMedium: Color,
    onSurfacedHint: Color,
    onSurfaceDisabled: Color,
    primary: Color,
    primaryDark: Color,
    primaryContainer: Color,
    primaryContainerDisabled: Color,
    onPrimary: Color,
    alert: Color,
    onAlert: Color,
    caution: Color,
    onCaution: Color,
    divider: Color,
    board1: Color,
    board2: Color,
    board3: Color
) {

    /**
     * Delegating with by mutableStateOf makes this getter read snapshot state, and the private set
     * keeps writes inside this class.
     */
    var background by mutableStateOf(background)
        private set

    var backgroundMask by mutableStateOf(backgroundMask)
        private set

    var backgroundNav by mutableStateOf(backgroundNav)
        private set

    var onBackgroundHigh by mutableStateOf(onBackgroundHigh)
        private set

    var onBackgroundMedium by mutableStateOf(onBackgroundMedium)
        private set

    var onBackgroundHint by mutableStateOf(onBackgroundHint)
        private set

    var onBackgroundDisabled by mutableStateOf(onBackgroundDisabled)
        private set

    var surface by mutableStateOf(surface)
        private set

    var surfaceBar by mutableStateOf(surfaceBar)
        private set

    var onSurfaceHigh by mutableStateOf(onSurfaceHigh)
        private set

    var onSurfaceMedium by mutableStateOf(onSurfaceMedium)
        private set

    var onSurfacedHint by mutableStateOf(onSurfacedHint)
        private set

    var onSurfaceDisabled by mutableStateOf(onSurfaceDisabled)
        private set

    var primary by mutableStateOf(primary)
        private set

    var primaryDark by mutableStateOf(primaryDark)
        private set

    var primaryContainer by mutableStateOf(primaryContainer)
        private set

    var primaryContainerDisabled by mutableStateOf(primaryContainerDisabled)
        private set

    var onPrimary by mutableStateOf(onPrimary)
        private set

    var alert by mutableStateOf(alert)
        private set

    var onAlert by mutableStateOf(onAlert)
        private set

    var caution by mutableStateOf(caution)
        private set

    var onCaution by mutableStateOf(onCaution)
        private set

    var divider by mutableStateOf(divider)
        private set

    var board1 by mutableStateOf(board1)
        private set

    var board2 by mutableStateOf(board2)
        private set

    /**
     * Each delegated property is its own state object, so a change to one would only invalidate
     * the composables that read that particular colour.
     */
    var board3 by mutableStateOf(board3)
        private set

}
