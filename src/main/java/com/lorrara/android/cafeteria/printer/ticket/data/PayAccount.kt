package com.lorrara.android.cafeteria.printer.ticket.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * An account the payment was taken from: what it paid ([amount]) and what is left ([balance]; null
 * when the account shows none).
 */
@Serializable
@Parcelize
data class PayAccount(
    val name: String = "",
    val amount: PayAmount = PayAmount(),
    val balance: PayAmount? = null,
) : Parcelable

@Serializable
@Parcelize
data class PayAmount(
    val amount: Long = 0,
    val currency: String = "CNY",
) : Parcelable
