package com.lorrara.android.cafeteria.printer.ticket.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A dish of a ticket order. [count] is a number of portions, or the weight in grams when [measure]
 * is [Measure.KG] or [Measure.G]. [price] is the unit price, [useToPayCent] what the line comes to;
 * a discount line ([discountFlag]) is printed with the payment, not with the dishes.
 */
@Serializable
@Parcelize
data class TicketProduct(
    val name: String = "",
    val count: Int = 0,
    val measure: Int? = null,
    val price: Long = 0,
    val useToPayCent: Long = 0,
    val discountFlag: Boolean = false,
    val remark: String? = null,
    val ingredients: String? = null,
) : Parcelable
