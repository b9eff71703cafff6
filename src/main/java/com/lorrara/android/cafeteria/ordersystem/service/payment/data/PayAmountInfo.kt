/*
 * Holds the pay and surcharge amounts with their flags; every field has a default, so
 * PayAmountInfo() means zero amounts and false flags.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.data

data class PayAmountInfo(
    val payAmount: Long = 0L,
    val isMemberPay: Boolean = false,
    val surchargeAmount: Long = 0L,
    val showSurchargeAmount: Boolean = false
)
