/*
 * Maps the GraphQL enum SmartBuffetPayMode onto Kotlin constants. UNKNOWN__ absorbs unrecognised
 * server strings and is excluded from `type.values` and knownValues().
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.EnumType

enum class SmartBuffetPayMode(val rawValue: String) {
  InAdvance("InAdvance"),
  InAfter("InAfter"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "SmartBuffetPayMode",
          values = listOf("InAdvance", "InAfter")
        )

    /**
     * Compares the exact, case-sensitive rawValue, so "inAdvance" resolves to UNKNOWN__ rather
     * than InAdvance.
     */
    fun safeValueOf(rawValue: String): SmartBuffetPayMode = values().firstOrNull {
          it.rawValue == rawValue
        } ?: UNKNOWN__
    fun knownValues(): Array<SmartBuffetPayMode> = arrayOf(InAdvance, InAfter)
  }
}
