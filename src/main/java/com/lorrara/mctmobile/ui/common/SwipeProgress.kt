/*
 * Records a transition between two states of type T and its fraction.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.runtime.Stable

@Stable
data class SwipeProgress<T>(
    val from: T,
    val to: T,
    val fraction: Float,
)
