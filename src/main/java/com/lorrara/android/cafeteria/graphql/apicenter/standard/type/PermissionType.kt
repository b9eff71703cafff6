/*
 * Maps the GraphQL enum PermissionType onto Kotlin constants. UNKNOWN__ stands in for any server
 * value outside the four declared ones, so it appears in neither `type.values` nor knownValues().
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.EnumType

enum class PermissionType(val rawValue: String) {
  Api("Api"),
  Menu("Menu"),
  Module("Module"),
  Unknown("Unknown"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "PermissionType",
          values = listOf("Api", "Menu", "Module", "Unknown")
        )

    /**
     * Scans every constant for an exact, case-sensitive rawValue match, so "menu" yields
     * UNKNOWN__, not Menu.
     */
    fun safeValueOf(rawValue: String): PermissionType = values().firstOrNull {
          it.rawValue == rawValue
        } ?: UNKNOWN__
    fun knownValues(): Array<PermissionType> = arrayOf(Api, Menu, Module, Unknown)
  }
}
