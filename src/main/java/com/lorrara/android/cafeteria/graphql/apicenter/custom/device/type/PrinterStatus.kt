/*
 * Maps the schema's printer status enum to Kotlin constants, each carrying its wire string.
 * safeValueOf turns an incoming string into a constant, and the companion's EnumType names the
 * type.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

/**
 * 打印机状态
 */
enum class PrinterStatus(val rawValue: String) {
  Disabled("Disabled"),
  Enabled("Enabled"),
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "PrinterStatus",
      values = listOf("Disabled", "Enabled", "UNKNOWN")
    )

    /**
     * 根据枚举的 value 获取枚举，找不到返回 UNKNOWN__
     */
    fun safeValueOf(rawValue: String): PrinterStatus = values()
      .find {
      // Exact string comparison: "enabled" in lower case matches nothing and returns UNKNOWN__,
      // and so does any status added to the schema later.
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Excludes UNKNOWN__, giving the three values listed in the EnumType.
     */
    fun knownValues(): Array<PrinterStatus> = arrayOf(
      Disabled,
      Enabled,
      UNKNOWN
    )
  }
}
