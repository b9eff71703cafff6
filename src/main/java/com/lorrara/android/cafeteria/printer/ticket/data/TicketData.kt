package com.lorrara.android.cafeteria.printer.ticket.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A paid order as the payment endpoints answer it, and the receipt printed from it. [payStatus] 3
 * means paid; while the payment is pending the backend asks to poll again after [waitInSec] unless
 * [quit]. Amounts are in cents.
 */
@Serializable
@Parcelize
data class TicketData(
    val payStatus: Int = 0,
    val waitInSec: Long? = null,
    val quit: Boolean? = null,
    /**
     * One per restaurant of the order, each with its own call number.
     */
    val ticketOrders: List<TicketOrder> = emptyList(),
    /**
     * What was actually paid.
     */
    val pay: Long = 0,
    /**
     * The accounts the payment was taken from, with their balances after it.
     */
    val accounts: List<PayAccount>? = null,
    /**
     * The older form of [accounts]: personal and company subsidy accounts.
     */
    val subsidy: OldPayInfo? = null,
    val vipLorraraDiscount: Long = 0,
    val printBalance: Boolean = false,
    val isBarCode: Boolean = false,
) : Parcelable
