/*
 * Maps the OrderType schema enum, four Cafeteria variants plus DineIn and Takeaway, to constants
 * holding their wire strings. UNKNOWN__ absorbs any raw string not listed, so decoding never fails
 * on an unmatched value.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class OrderType(val rawValue: String) {
  CafeteriaCustom("CafeteriaCustom"),
  CafeteriaFixed("CafeteriaFixed"),
  CafeteriaSmartBuffet("CafeteriaSmartBuffet"),
  CafeteriaStandard("CafeteriaStandard"),
  /**
   *  该订单为堂食订单
   */
  DineIn("DineIn"),
  /**
   *  该订单为外卖订单
   */
  Takeaway("Takeaway"),
  /**
   *  Returned by safeValueOf for raw values not listed above.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Schema descriptor listing the six values; UNKNOWN__ is not among them, since it appears only
     * as the safeValueOf fallback.
     */
    val type: EnumType = EnumType(
      name = "OrderType",
      values = listOf(
        "CafeteriaCustom",
        "CafeteriaFixed",
        "CafeteriaSmartBuffet",
        "CafeteriaStandard",
        "DineIn",
        "Takeaway"
      )
    )

    @Suppress("NOTHING_TO_INLINE")
    inline fun safeValueOf(rawValue: String): OrderType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__

    /**
     * Returns a fresh array of the six schema constants, leaving out UNKNOWN__.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun knownValues(): Array<OrderType> = arrayOf(
      CafeteriaCustom,
      CafeteriaFixed,
      CafeteriaSmartBuffet,
      CafeteriaStandard,
      DineIn,
      Takeaway
    )
  }
}
