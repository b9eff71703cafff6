/*
 * Maps the GraphQL enum RestaurantKind onto Kotlin constants. UNKNOWN__ absorbs unrecognised
 * server strings and is excluded from both `type.values` and knownValues().
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.EnumType

enum class RestaurantKind(val rawValue: String) {
  CafeteriaStand("CafeteriaStand"),
  Standalone("Standalone"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "RestaurantKind",
          values = listOf("CafeteriaStand", "Standalone")
        )

    /**
     * Compares the exact, case-sensitive rawValue, so "standalone" resolves to UNKNOWN__ rather
     * than Standalone.
     */
    fun safeValueOf(rawValue: String): RestaurantKind = values().firstOrNull {
          it.rawValue == rawValue
        } ?: UNKNOWN__
    fun knownValues(): Array<RestaurantKind> = arrayOf(CafeteriaStand, Standalone)
  }
}
