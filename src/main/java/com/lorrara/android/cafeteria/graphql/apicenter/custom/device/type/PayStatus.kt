/*
 * Maps the GraphQL enum PayStatus to Kotlin constants: safeValueOf turns a raw server string into
 * one of them, and knownValues lists the twelve schema values.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class PayStatus(val rawValue: String) {
  New("New"),

  Overdue("Overdue"),

  Paid("Paid"),

  PartialPaid("PartialPaid"),

  PartialRefunded("PartialRefunded"),

  PayExpired("PayExpired"),

  PayExpiring("PayExpiring"),

  Paying("Paying"),

  Refunded("Refunded"),

  Refunding("Refunding"),

  Revoked("Revoked"),

  UnknownError("UnknownError"),

  /**
   * Fallback for strings not in the schema list. It is left out of both type and knownValues,
   * unlike the real schema value UnknownError.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("PayStatus", listOf("New", "Overdue", "Paid", "PartialPaid",
        "PartialRefunded", "PayExpired", "PayExpiring", "Paying", "Refunded", "Refunding", "Revoked",
        "UnknownError"))

    /**
     * The comparison is exact and case-sensitive, so "paid" returns UNKNOWN__ while "Paid" returns
     * Paid.
     */
    fun safeValueOf(rawValue: String): PayStatus {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    fun knownValues() = arrayOf(
      New,
      Overdue,
      Paid,
      PartialPaid,
      PartialRefunded,
      PayExpired,
      PayExpiring,
      Paying,
      Refunded,
      Refunding,
      Revoked,
      UnknownError
    )
  }
}
