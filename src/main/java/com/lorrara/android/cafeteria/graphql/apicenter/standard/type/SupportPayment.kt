/*
 * Maps the GraphQL enum SupportPayment onto Kotlin constants. UNKNOWN__ absorbs any unrecognised
 * server value and is absent from both `type.values` and knownValues().
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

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
     * Compares the exact, case-sensitive rawValue, so "alipay" resolves to UNKNOWN__, not Alipay,
     * and an unmatched string never throws.
     */
    fun safeValueOf(rawValue: String): SupportPayment = values().firstOrNull {
          it.rawValue == rawValue
        } ?: UNKNOWN__
    fun knownValues(): Array<SupportPayment> = arrayOf(Alipay, Lorrara, NewPayment, WechatPay)
  }
}
