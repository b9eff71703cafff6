/*
 * Clamping floors each present price at zero: a totalPrice of -50 becomes 0, and a null
 * specialPrice stays null; a non-null specialPrice means a special price exists.
 */
@file:JvmName("PriceInfoKt")

package com.lorrara.android.cafeteria.ordersystem.sales.cart

fun PriceInfo.hasSpecialPrice(): Boolean {
    return specialPrice != null
}

fun PriceInfo.coerceAtLeastZero(): PriceInfo {
    return copy(
        totalPrice = totalPrice.coerceAtLeast(0L),
        specialPrice = specialPrice?.coerceAtLeast(0L),
        originTotalPrice = originTotalPrice.coerceAtLeast(0L),
        originSpecialPrice = originSpecialPrice?.coerceAtLeast(0L)
    )
}
