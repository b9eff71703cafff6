/*
 * Maps the schema's DeviceBelongEntityType enum to Kotlin constants, plus UNKNOWN__ for
 * unrecognised values.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class DeviceBelongEntityType(val rawValue: String) {
  Cafeteria("Cafeteria"),
  Restaurant("Restaurant"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "DeviceBelongEntityType",
      values = listOf("Cafeteria", "Restaurant")
    )

    /**
     * Exact, case-sensitive rawValue match: "Restaurant" yields Restaurant, and any unlisted
     * string yields UNKNOWN__, which knownValues leaves out.
     */
    fun safeValueOf(rawValue: String): DeviceBelongEntityType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<DeviceBelongEntityType> = arrayOf(Cafeteria, Restaurant)
  }
}
