/*
 * Enumerates the Ingredient and SKU group kinds plus UNKNOWN__, and turns raw strings into
 * constants without throwing.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class GroupType(val rawValue: String) {
  Ingredient("Ingredient"),
  SKU("SKU"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "GroupType",
      values = listOf("Ingredient", "SKU")
    )

    /**
     * Scans every constant with an exact, case-sensitive match, so "Ingredient" gives Ingredient
     * while any other text gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): GroupType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<GroupType> = arrayOf(Ingredient, SKU)
  }
}
