/*
 * Maps the GraphQL enum PayActionType to Kotlin constants, with UNKNOWN__ catching any server
 * value not in the schema list.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class PayActionType(val rawValue: String) {
  Normal("Normal"),

  PayLater("PayLater"),

  Unknown("Unknown"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("PayActionType", listOf("Normal", "PayLater", "Unknown"))

    /**
     * Matches rawValue exactly and in declaration order, so "payLater" or a value added on the
     * server later yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PayActionType {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    fun knownValues() = arrayOf(
      Normal,
      PayLater,
      Unknown
    )
  }
}
