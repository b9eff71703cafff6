/*
 * Maps the schema's printer identifier enum to Kotlin constants, each holding the exact wire
 * string. safeValueOf turns an incoming string into a constant, and the companion's EnumType names
 * the schema type and its values.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

/**
 * 打印机标识的类型
 */
enum class PrinterIdentifierType(val rawValue: String) {
  /**
   * 条形码
   */
  Barcode("Barcode"),
  LorraraSnAndRand("LorraraSnAndRand"),
  SN("SN"),
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "PrinterIdentifierType",
      values = listOf("Barcode", "LorraraSnAndRand", "SN", "UNKNOWN")
    )

    /**
     * 根据枚举的 value 获取枚举，找不到返回 UNKNOWN__
     */
    fun safeValueOf(rawValue: String): PrinterIdentifierType = values()
      .find {
      // Matching is exact and case-sensitive, so "sn" finds nothing and falls back to UNKNOWN__,
      // while only the literal "UNKNOWN" yields UNKNOWN.
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Leaves out UNKNOWN__, so this matches the four values listed in the EnumType above.
     */
    fun knownValues(): Array<PrinterIdentifierType> = arrayOf(
      Barcode,
      LorraraSnAndRand,
      SN,
      UNKNOWN
    )
  }
}
