/*
 * Maps the GraphQL Meal enum to Kotlin constants, each holding its exact schema string. The
 * companion describes the enum to Apollo and turns raw strings back into constants, falling back
 * to UNKNOWN__.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

/**
 * 餐次
 */
enum class Meal(
  val rawValue: String
) {
  /**
   * 全天均餐
   */
  AllDayMeal("AllDayMeal"),
  /**
   * 早餐
   */
  Breakfast("Breakfast"),
  /**
   * 早午餐
   */
  Brunch("Brunch"),
  /**
   * 凌晨餐
   */
  EarlyBreakfastMeal("EarlyBreakfastMeal"),
  /**
   * 深夜餐
   */
  LateNightMeal("LateNightMeal"),
  /**
   * 午餐
   */
  Lunch("Lunch"),
  /**
   * 加餐
   */
  NightExtraMeal("NightExtraMeal"),
  /**
   * 宵夜
   */
  OvertimeMeal("OvertimeMeal"),
  /**
   * 晚餐
   */
  Supper("Supper"),
  /**
   * 下午茶
   */
  TeaTime("TeaTime"),
  /**
   * 未知
   */
  Unknown("Unknown"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the eleven schema values in declaration order and leaves out the fallback UNKNOWN__.
     */
    val type: EnumType = EnumType(
      "Meal",
      listOf(
        "AllDayMeal", "Breakfast", "Brunch", "EarlyBreakfastMeal", "LateNightMeal",
          "Lunch", "NightExtraMeal", "OvertimeMeal", "Supper", "TeaTime", "Unknown"
      )
    )

    /**
     * Scans every constant and compares rawValue exactly, so "Lunch" gives Lunch while "lunch" or
     * a new server value gives UNKNOWN__. The schema value "Unknown" maps to Unknown, not to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Meal {
      for (v in values()) {
        if (v.rawValue == rawValue) {
          return v
        }
      }
      return UNKNOWN__
    }

    /**
     * Holds the same eleven constants as the type list, without UNKNOWN__.
     */
    fun knownValues(): Array<Meal> = arrayOf(AllDayMeal, Breakfast, Brunch,
        EarlyBreakfastMeal, LateNightMeal, Lunch, NightExtraMeal, OvertimeMeal, Supper, TeaTime,
        Unknown)
  }
}
