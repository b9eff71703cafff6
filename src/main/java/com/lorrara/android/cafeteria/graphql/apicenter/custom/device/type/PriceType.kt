/*
 * Maps the GraphQL enum PriceType to Kotlin constants, and safeValueOf returns UNKNOWN__ for any
 * string that does not match.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class PriceType(val rawValue: String) {
  LorraraVIPPrice("LorraraVIPPrice"),

  OriginPrice("OriginPrice"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("PriceType", listOf("LorraraVIPPrice", "OriginPrice"))

    fun safeValueOf(rawValue: String): PriceType {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    /**
     * Holds only the two schema values. UNKNOWN__ is excluded, so code that iterates this array
     * never sees the fallback.
     */
    fun knownValues() = arrayOf(
      LorraraVIPPrice,
      OriginPrice
    )
  }
}
