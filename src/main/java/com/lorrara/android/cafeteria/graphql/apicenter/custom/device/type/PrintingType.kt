/*
 * Lists the Label and Receipt printing kinds with an UNKNOWN__ fallback for strings outside that
 * set.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class PrintingType(val rawValue: String) {
  Label("Label"),
  Receipt("Receipt"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "PrintingType",
      values = listOf("Label", "Receipt")
    )

    /**
     * For example, "Receipt" maps to Receipt, but "receipt" differs in case and so maps to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PrintingType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<PrintingType> = arrayOf(Label, Receipt)
  }
}
