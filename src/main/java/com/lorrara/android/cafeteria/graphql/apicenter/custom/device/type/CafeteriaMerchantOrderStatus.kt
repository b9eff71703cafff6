/*
 * Maps the GraphQL merchant order status enum to Kotlin constants, each keeping its exact schema
 * string in rawValue. The companion's type lists the eight schema values, and safeValueOf turns a
 * server string into a constant. knownValues returns those same eight, leaving out the UNKNOWN__
 * fallback.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class CafeteriaMerchantOrderStatus(val rawValue: String) {
  CanceledByMerchant("CanceledByMerchant"),
  CanceledByUser("CanceledByUser"),
  Debt("Debt"),
  New("New"),
  Paid("Paid"),
  PayTimeout("PayTimeout"),
  UnknownError("UnknownError"),
  UserReceived("UserReceived"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "CafeteriaMerchantOrderStatus",
      values = listOf(
          "CanceledByMerchant", 
          "CanceledByUser", 
          "Debt", 
          "New", 
          "Paid", 
          "PayTimeout", 
          "UnknownError", 
          "UserReceived"
      ))


    /**
     * The match is case-sensitive, so "paid" or "" falls through to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): CafeteriaMerchantOrderStatus {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<CafeteriaMerchantOrderStatus> {
      return arrayOf(CanceledByMerchant, CanceledByUser, Debt, New, Paid, PayTimeout, UnknownError,
          UserReceived)
    }
  }
}
