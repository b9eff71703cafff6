/*
 * Maps the schema's five CafeteriaMerchantOrderShowStatus values to Kotlin constants, with
 * UNKNOWN__ standing for any value not listed.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class CafeteriaMerchantOrderShowStatus(val rawValue: String) {
  Canceled("Canceled"),
  Paid("Paid"),
  PartialRefunded("PartialRefunded"),
  Refunded("Refunded"),
  Unpaid("Unpaid"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "CafeteriaMerchantOrderShowStatus",
      values = listOf("Canceled", "Paid", "PartialRefunded", "Refunded", "Unpaid")
    )

    /**
     * Scans every constant for an exact rawValue match: "PartialRefunded" yields PartialRefunded,
     * while "Partialrefunded" falls through to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CafeteriaMerchantOrderShowStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Omits UNKNOWN__, matching the five names listed in type.
     */
    fun knownValues(): Array<CafeteriaMerchantOrderShowStatus> = arrayOf(Canceled, Paid, PartialRefunded, Refunded, Unpaid)
  }
}
