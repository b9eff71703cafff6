/*
 * Maps the GraphQL enum RestaurantStatus onto Kotlin constants. UNKNOWN__ absorbs unrecognised
 * strings and is left out of `type.values` and knownValues().
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.EnumType

enum class RestaurantStatus(val rawValue: String) {
  Close("Close"),
  Open("Open"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "RestaurantStatus",
          values = listOf("Close", "Open")
        )

    /**
     * Compares the exact, case-sensitive rawValue, so "open" resolves to UNKNOWN__, not Open.
     */
    fun safeValueOf(rawValue: String): RestaurantStatus = values().firstOrNull {
          it.rawValue == rawValue
        } ?: UNKNOWN__
    fun knownValues(): Array<RestaurantStatus> = arrayOf(Close, Open)
  }
}
