/*
 * Enumerates four payment options plus an UNKNOWN__ fallback, with lookup by raw string and a list
 * of the known options.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class SupportPayment(val rawValue: String) {
  Alipay("Alipay"),
  Lorrara("Lorrara"),
  NewPayment("NewPayment"),
  WechatPay("WechatPay"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "SupportPayment",
      values = listOf("Alipay", "Lorrara", "NewPayment", "WechatPay")
    )

    /**
     * Uses an exact, case-sensitive match on rawValue, and any string that matches no constant
     * becomes UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SupportPayment = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Leaves out UNKNOWN__, so callers see only the four values that the schema EnumType lists.
     */
    fun knownValues(): Array<SupportPayment> = arrayOf(Alipay, Lorrara, NewPayment, WechatPay)
  }
}
