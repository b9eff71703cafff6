/*
 * Lists the call-number states Called, Finish, Init and Waiting as constants that mirror the
 * schema enum. UNKNOWN__ is returned by safeValueOf for any string that no constant matches.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class CallNumberStatus(val rawValue: String) {
  Called("Called"),
  Finish("Finish"),
  Init("Init"),
  Waiting("Waiting"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "CallNumberStatus",
      values = listOf(
          "Called", 
          "Finish", 
          "Init", 
          "Waiting"
      ))


    fun safeValueOf(rawValue: String): CallNumberStatus {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    /**
     * Holds only the four schema states, so code iterating it never meets the UNKNOWN__ fallback.
     */
    fun knownValues(): Array<CallNumberStatus> {
      return arrayOf(Called, Finish, Init, Waiting)
    }
  }
}
