/*
 * Lists the InAdvance and InAfter pay modes plus UNKNOWN__, offering string lookup and the set of
 * known values.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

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
     * Returns UNKNOWN__ for any raw string that no constant matches exactly, so unfamiliar modes
     * map to a value instead of throwing.
     */
    fun safeValueOf(rawValue: String): SmartBuffetPayMode = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<SmartBuffetPayMode> = arrayOf(InAdvance, InAfter)
  }
}
