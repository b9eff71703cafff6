/*
 * Serializable, parcelable money value that createPaymentSlip sends as the slip's price together
 * with its currency code.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentAmount(
    val amount: Long = 0,
    val currency: String = "CNY"
) : Parcelable
