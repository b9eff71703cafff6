package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.EnumType

/**
 * 认证渠道
 */
public enum class IdpType(public val rawValue: String) {
  LocalSSO("LocalSSO"),
  LorraraManager("LorraraManager"),
  LorraraPartner("LorraraPartner"),
  LorraraUser("LorraraUser"),
  NationClient("NationClient"),
  /**
   * Unknown is a real schema value, distinct from the client-only UNKNOWN__ fallback; merging them
   * would change what is parsed.
   */
  Unknown("Unknown"),
  UserCenter("UserCenter"),
  /**
   * An enum value that is not known to the current version of your application. This may happen
   * when the application is not updated or when the server changes the enum values dynamically.
   *
   * Always provide this value for every enum type if you don't want your application to break when
   * schema changes.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("IdpType", listOf("LocalSSO", "LorraraManager",
        "LorraraPartner", "LorraraUser", "NationClient", "Unknown", "UserCenter"))

    /**
     * Matching is exact and case-sensitive, so "localsso" gives UNKNOWN__, not LocalSSO.
     */
    public fun safeValueOf(rawValue: String): IdpType {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    /**
     * Seven schema values, including Unknown but never UNKNOWN__.
     */
    public fun knownValues(): Array<IdpType> = arrayOf(LocalSSO, LorraraManager, LorraraPartner,
        LorraraUser, NationClient, Unknown, UserCenter)
  }
}
