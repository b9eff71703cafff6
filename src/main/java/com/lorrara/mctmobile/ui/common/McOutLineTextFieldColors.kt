/*
 * Builds outlined text field colors from the app theme, so every field that uses it shares one
 * palette and turns its cursor, border and label to the alert color in the error state.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

/**
 * Must be called during composition because it reads MCTComposeTheme colors; any color not passed
 * here keeps the library default.
 */
@Composable
fun mcOutLineTextFieldColors(): TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
    textColor = MCTComposeTheme.colors.onSurfaceHigh,
    cursorColor = MCTComposeTheme.colors.primary,
    errorCursorColor = MCTComposeTheme.colors.alert,
    focusedBorderColor = MCTComposeTheme.colors.board1,
    unfocusedBorderColor = MCTComposeTheme.colors.board2,
    errorBorderColor = MCTComposeTheme.colors.alert,
    focusedLabelColor = MCTComposeTheme.colors.primary,
    unfocusedLabelColor = MCTComposeTheme.colors.onSurfaceMedium,
    errorLabelColor = MCTComposeTheme.colors.alert
)
