/*
 * Maps the schema's DeviceType enum to Kotlin constants, plus UNKNOWN__ for unrecognised values.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class DeviceType(val rawValue: String) {
  Android("Android"),
  Unknown("Unknown"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "DeviceType",
      values = listOf("Android", "Unknown")
    )

    /**
     * "Unknown" matches the schema constant Unknown, whereas "android" (wrong case) or any
     * unlisted string falls to the separate UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DeviceType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<DeviceType> = arrayOf(Android, Unknown)
  }
}
