/*
 * Represents call-number event kinds from the GraphQL schema as constants whose rawValue is the
 * schema string. UNKNOWN__ takes any string outside the four values listed in type and
 * knownValues.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class CallNumberEventType(val rawValue: String) {
  Called("Called"),
  Finish("Finish"),
  Generate("Generate"),
  Waiting("Waiting"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "CallNumberEventType",
      values = listOf(
          "Called", 
          "Finish", 
          "Generate", 
          "Waiting"
      ))


    /**
     * Scans every constant in order, so a value the server adds later, such as "Paused", maps to
     * UNKNOWN__ instead of failing.
     */
    fun safeValueOf(rawValue: String): CallNumberEventType {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<CallNumberEventType> {
      return arrayOf(Called, Finish, Generate, Waiting)
    }
  }
}
