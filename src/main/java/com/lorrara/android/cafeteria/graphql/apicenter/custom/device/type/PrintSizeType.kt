/*
 * Maps the GraphQL enum PrintSizeType to Kotlin constants. safeValueOf matches raw strings exactly
 * and falls back to UNKNOWN__.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class PrintSizeType(val rawValue: String) {
  MM50_MM50("MM50_MM50"),

  MM58_X("MM58_X"),

  MM70_MM30("MM70_MM30"),

  MM80_X("MM80_X"),

  UNKNOWN("UNKNOWN"),

  /**
   * Client-side fallback, distinct from the schema's own UNKNOWN value: safeValueOf("UNKNOWN")
   * returns UNKNOWN, while an unlisted string such as "MM90_X" returns this.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("PrintSizeType", listOf("MM50_MM50", "MM58_X", "MM70_MM30",
        "MM80_X", "UNKNOWN"))

    fun safeValueOf(rawValue: String): PrintSizeType {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    fun knownValues() = arrayOf(
      MM50_MM50,
      MM58_X,
      MM70_MM30,
      MM80_X,
      UNKNOWN
    )
  }
}
