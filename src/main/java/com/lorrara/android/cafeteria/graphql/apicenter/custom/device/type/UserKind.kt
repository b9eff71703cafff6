/*
 * Maps the GraphQL UserKind enum to Kotlin constants, so unrecognised server strings become
 * UNKNOWN__ rather than failing.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class UserKind(val rawValue: String) {
  ClientMember("ClientMember"),
  TemporaryUser("TemporaryUser"),
  Unknown("Unknown"),
  User("User"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("UserKind", listOf(
      "ClientMember",
      "TemporaryUser",
      "Unknown",
      "User",
    ))

    /**
     * Searches values() in order; "Admin" matches nothing and gives UNKNOWN__, and so does the raw
     * string "UNKNOWN__".
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?:
        UNKNOWN__

    /**
     * Leaves out UNKNOWN__, matching the names listed in type.
     */
    fun knownValues() = arrayOf(
      ClientMember,
      TemporaryUser,
      Unknown,
      User,
    )
  }
}
