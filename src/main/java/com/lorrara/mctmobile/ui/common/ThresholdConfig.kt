/*
 * Computes a threshold between two values, with Density available for dp conversion.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.ui.unit.Density

interface ThresholdConfig {
    fun Density.computeThreshold(fromValue: Float, toValue: Float): Float
}
