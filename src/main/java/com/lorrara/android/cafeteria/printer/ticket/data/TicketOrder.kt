package com.lorrara.android.cafeteria.printer.ticket.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One restaurant's part of the order: its call code ([restaurantCode] + [number]), how many orders
 * are called before it ([uncalledNumber]) and its dishes. [createTime] is in epoch milliseconds;
 * when the backend sends none it is the time the data was read.
 */
@Serializable
@Parcelize
data class TicketOrder(
    val number: Int = 0,
    val restaurantName: String = "",
    val restaurantCode: String = "",
    val uncalledNumber: Int = 0,
    val products: List<TicketProduct> = emptyList(),
    val barCode: String = "",
    val orderNo: String? = null,
    val createTime: Long = System.currentTimeMillis(),
) : Parcelable
