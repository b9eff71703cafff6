/*
 * Mirrors the GraphQL MeasureType enum with its three schema values plus the UNKNOWN__ fallback.
 * The companion also resolves raw strings and lists the known constants.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class MeasureType(
  val rawValue: String
) {
  /**
   * 克
   */
  Gram("Gram"),
  /**
   * 千克
   */
  Kilogram("Kilogram"),
  /**
   * 数量
   */
  Quantity("Quantity"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "MeasureType",
      listOf(
        "Gram", "Kilogram", "Quantity"
      )
    )

    /**
     * Matches rawValue exactly, so any other string, such as "gram", returns UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): MeasureType {
      for (v in values()) {
        if (v.rawValue == rawValue) {
          return v
        }
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<MeasureType> = arrayOf(Gram, Kilogram, Quantity)
  }
}
