/*
 * Maps the two OrderPaymentMode schema values to constants holding their wire strings. The
 * entries, type and knownValues must stay in step, and any unmatched string becomes UNKNOWN__.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class OrderPaymentMode(val rawValue: String) {
  Checkout("Checkout"),
  Default("Default"),
  /**
   *  Returned by safeValueOf for raw values not listed above.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "OrderPaymentMode",
      values = listOf(
        "Checkout",
        "Default"
      )
    )

    /**
     * Exact match only: "checkout" returns UNKNOWN__, while "Checkout" returns Checkout.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun safeValueOf(rawValue: String): OrderPaymentMode = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__

    @Suppress("NOTHING_TO_INLINE")
    inline fun knownValues(): Array<OrderPaymentMode> = arrayOf(
      Checkout,
      Default
    )
  }
}
