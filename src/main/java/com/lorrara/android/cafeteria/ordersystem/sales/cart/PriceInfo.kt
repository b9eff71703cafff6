/*
 * When not given, the origin prices default to the current total and special prices.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceInfo(
    val totalPrice: Long = 0,
    val specialPrice: Long? = null,
    val originTotalPrice: Long = totalPrice,
    val originSpecialPrice: Long? = specialPrice,
) : Parcelable
