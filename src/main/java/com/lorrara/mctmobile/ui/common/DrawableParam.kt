package com.lorrara.mctmobile.ui.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One icon of a [DrawableWrapper]: its drawable, the gap between it and the content, and its tint
 * ([Color.Unspecified] takes the ambient content colour).
 */
@Immutable
data class DrawableParam(
    val resId: Int,
    val drawablePadding: Dp = 0.dp,
    val tint: Color = Color.Unspecified
)
