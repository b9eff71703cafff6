/*
 * Maps a measure type to an integer multiplier for its unit.
 */
@file:JvmName("MeasureInfoKt")

package com.lorrara.android.cafeteria.menu.data.price

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType

fun MeasureType.getMultiplier(): Int {
    return when(this){
        MeasureType.Gram, MeasureType.Quantity, MeasureType.UNKNOWN__ -> 1
        // Kilogram alone scales by 1000; every other case yields 1.
        MeasureType.Kilogram -> 1000
    }
}
