/*
 * Describes one restaurant's named surcharge entry and its price, held in a Surcharge's items
 * list.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Price is a Long, matching the surcharge's totalPrice.
 */
@Serializable
@Parcelize
data class SurchargeInfoByRestaurant(
    val restaurantID: Long,
    val restaurantName: String,
    val name: String,
    val price: Long
) : Parcelable
