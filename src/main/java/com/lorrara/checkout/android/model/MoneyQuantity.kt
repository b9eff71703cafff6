package com.lorrara.checkout.android.model

/**
 * An amount of money in minor units: amount 1234 with fractional 2 is 12.34.
 */
data class MoneyQuantity(
    val currencyCode: String,
    val currencySymbol: String,
    val fractional: Int,
    val amount: Long,
)
