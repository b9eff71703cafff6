/*
 * Maps the raw strings of the GraphQL UserType enum to Kotlin constants, with UNKNOWN__ taking any
 * value outside the four known ones.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.EnumType

enum class UserType(val rawValue: String) {
  CafeteriaUser("CafeteriaUser"),
  LorraraPartner("LorraraPartner"),
  LorraraUser("LorraraUser"),
  UserCenter("UserCenter"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(name = "UserType", values = listOf("CafeteriaUser",
        "LorraraPartner", "LorraraUser", "UserCenter"))

    /**
     * Matching is exact and case-sensitive, so "cafeteriauser" yields UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): UserType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__

    fun knownValues(): Array<UserType> = arrayOf(
      CafeteriaUser,
      LorraraPartner,
      LorraraUser,
      UserCenter
    )
  }
}
