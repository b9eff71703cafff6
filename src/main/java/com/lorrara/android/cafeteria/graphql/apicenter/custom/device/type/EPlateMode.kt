/*
 * Maps the schema's EPlateMode enum, Rfid or Weighing, to Kotlin constants plus UNKNOWN__.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class EPlateMode(val rawValue: String) {
  Rfid("Rfid"),
  Weighing("Weighing"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "EPlateMode",
      values = listOf("Rfid", "Weighing")
    )

    /**
     * Exact rawValue match: "Rfid" yields Rfid, but "RFID" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): EPlateMode = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<EPlateMode> = arrayOf(Rfid, Weighing)
  }
}
