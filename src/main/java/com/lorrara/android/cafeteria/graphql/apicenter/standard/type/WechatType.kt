/*
 * Maps the GraphQL WechatType strings Normal and Work to constants, and safeValueOf falls back to
 * UNKNOWN__ instead of throwing.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.EnumType

enum class WechatType(val rawValue: String) {
  Normal("Normal"),
  Work("Work"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(name = "WechatType", values = listOf("Normal", "Work"))

    fun safeValueOf(rawValue: String): WechatType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__

    /**
     * Leaves out UNKNOWN__, the same as the values listed in type.
     */
    fun knownValues(): Array<WechatType> = arrayOf(
      Normal,
      Work
    )
  }
}
