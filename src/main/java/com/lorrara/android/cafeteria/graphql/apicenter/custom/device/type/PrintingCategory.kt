/*
 * Maps the schema's printing category enum to Kotlin constants, each holding its wire string.
 * safeValueOf converts an incoming string, falling back to UNKNOWN__ when no constant matches. The
 * EnumType and knownValues both cover the eight schema values and leave out UNKNOWN__.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

/**
 * 打印分类
 */
enum class PrintingCategory(val rawValue: String) {
  CafeteriaChefReceipt("CafeteriaChefReceipt"),
  CafeteriaCustomerReceipt("CafeteriaCustomerReceipt"),
  CafeteriaLabel("CafeteriaLabel"),
  CafeteriaMerchantReceipt("CafeteriaMerchantReceipt"),
  TakeawayLabel("TakeawayLabel"),
  TakeawayRFID("TakeawayRFID"),
  TakeawayReceipt("TakeawayReceipt"),
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * This list and knownValues name the same eight values in the same order, so a category added
     * to one belongs in the other and among the constants.
     */
    val type: EnumType = EnumType(
      name = "PrintingCategory",
      values = listOf("CafeteriaChefReceipt", "CafeteriaCustomerReceipt", "CafeteriaLabel",
          "CafeteriaMerchantReceipt", "TakeawayLabel", "TakeawayRFID", "TakeawayReceipt",
          "UNKNOWN")
    )

    /**
     * 根据枚举的 value 获取枚举，找不到返回 UNKNOWN__
     */
    fun safeValueOf(rawValue: String): PrintingCategory = values()
      .find {
      // Compares rawValue exactly, so "TakeawayRfid" misses TakeawayRFID and yields UNKNOWN__,
      // which callers then see in place of a real category.
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Returns every constant except UNKNOWN__, matching the EnumType list above.
     */
    fun knownValues(): Array<PrintingCategory> = arrayOf(
      CafeteriaChefReceipt,
      CafeteriaCustomerReceipt,
      CafeteriaLabel,
      CafeteriaMerchantReceipt,
      TakeawayLabel,
      TakeawayRFID,
      TakeawayReceipt,
      UNKNOWN
    )
  }
}
