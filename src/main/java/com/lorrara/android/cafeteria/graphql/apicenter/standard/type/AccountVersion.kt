package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.EnumType

public enum class AccountVersion(public val rawValue: String) {
  FourDotZero("FourDotZero"),
  ThreeDotZero("ThreeDotZero"),
  /**
   * An enum value that is not known to the current version of your application. This may happen
   * when the application is not updated or when the server changes the enum values dynamically.
   *
   * Always provide this value for every enum type if you don't want your application to break when
   * schema changes.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * The schema list holds only the two real values; UNKNOWN__ exists only on the client side.
     */
    public val type: EnumType = EnumType("AccountVersion", listOf("FourDotZero", "ThreeDotZero"))

    /**
     * Any raw string not matched exactly yields UNKNOWN__ instead of throwing, unlike valueOf.
     */
    public fun safeValueOf(rawValue: String): AccountVersion {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    /**
     * Excludes UNKNOWN__, matching the schema list above.
     */
    public fun knownValues(): Array<AccountVersion> = arrayOf(FourDotZero, ThreeDotZero)
  }
}
