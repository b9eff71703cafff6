/*
 * Maps the GraphQL enum RestaurantFlags onto Kotlin constants. UNKNOWN__ absorbs unrecognised
 * server strings and is left out of both `type.values` and knownValues().
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.EnumType

enum class RestaurantFlags(val rawValue: String) {
  NoneFlag("NoneFlag"),
  UserOrderingOff("UserOrderingOff"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "RestaurantFlags",
          values = listOf("NoneFlag", "UserOrderingOff")
        )

    /**
     * Compares the exact, case-sensitive rawValue; "UNKNOWN__" itself and any unlisted string both
     * resolve to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): RestaurantFlags = values().firstOrNull {
          it.rawValue == rawValue
        } ?: UNKNOWN__
    fun knownValues(): Array<RestaurantFlags> = arrayOf(NoneFlag, UserOrderingOff)
  }
}
