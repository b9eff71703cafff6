/*
 * Enumerates the device app kinds from the GraphQL schema, each keeping its schema string in
 * rawValue. The companion's type and knownValues both hold the nine schema values, and safeValueOf
 * converts server strings. Unknown is a real schema value, kept in both lists, while UNKNOWN__ is
 * only the fallback for unmatched input.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class DeviceAppType(val rawValue: String) {
  ClosetApp("ClosetApp"),
  DesktopPosApp("DesktopPosApp"),
  HandheldPosApp("HandheldPosApp"),
  SmartBuffetApp("SmartBuffetApp"),
  SmartBuffetHardwareServiceApp("SmartBuffetHardwareServiceApp"),
  SmartLineApp("SmartLineApp"),
  SmartWaiterApp("SmartWaiterApp"),
  Unknown("Unknown"),
  WallMountedPosApp("WallMountedPosApp"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "DeviceAppType",
      values = listOf(
          "ClosetApp", 
          "DesktopPosApp", 
          "HandheldPosApp", 
          "SmartBuffetApp", 
          "SmartBuffetHardwareServiceApp", 
          "SmartLineApp", 
          "SmartWaiterApp", 
          "Unknown", 
          "WallMountedPosApp"
      ))


    /**
     * The comparison is exact. "Unknown" returns Unknown, and "unknown" or "" returns UNKNOWN__,
     * so the two are never merged.
     */
    fun safeValueOf(rawValue: String): DeviceAppType {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    /**
     * Includes Unknown because it is a schema value, but leaves out UNKNOWN__.
     */
    fun knownValues(): Array<DeviceAppType> {
      return arrayOf(ClosetApp, DesktopPosApp, HandheldPosApp, SmartBuffetApp,
          SmartBuffetHardwareServiceApp, SmartLineApp, SmartWaiterApp, Unknown, WallMountedPosApp)
    }
  }
}
