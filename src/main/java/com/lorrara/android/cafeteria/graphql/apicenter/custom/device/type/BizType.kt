/*
 * Maps the schema's BizType enum to Kotlin constants, with UNKNOWN__ catching unrecognised raw
 * values.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class BizType(val rawValue: String) {
  Cafeteria("Cafeteria"),
  Takeaway("Takeaway"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "BizType",
      values = listOf("Cafeteria", "Takeaway")
    )

    /**
     * Case-sensitive match on rawValue: "Takeaway" yields Takeaway, while "takeaway" or any
     * unlisted string yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): BizType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<BizType> = arrayOf(Cafeteria, Takeaway)
  }
}
