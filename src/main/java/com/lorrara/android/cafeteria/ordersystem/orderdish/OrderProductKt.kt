/*
 * Adds helpers that check for non-origin prices and step an order line's count by one.
 */
@file:JvmName("OrderProductKt")

package com.lorrara.android.cafeteria.ordersystem.orderdish

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType

fun OrderProduct.hasSpecialPrice(): Boolean =
    totalPriceStatus.prices.any { it.type != PriceType.OriginPrice }

fun OrderProduct.increase() = updateCountBy((count + 1).coerceIn(0, Int.MAX_VALUE))
/**
 * A count of 0 stays at 0 rather than going negative.
 */
fun OrderProduct.decrease() = updateCountBy((count - 1).coerceIn(0, Int.MAX_VALUE))
