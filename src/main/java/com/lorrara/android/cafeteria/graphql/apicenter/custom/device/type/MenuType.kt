/*
 * Mirrors the GraphQL MenuType enum, whose four schema values control the menu and price display.
 * Raw strings that match none of the four resolve to UNKNOWN__.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

/**
 * 当菜单类型
 */
enum class MenuType(
  val rawValue: String
) {
  /**
   * 价格隐藏
   */
  Menu("Menu"),
  /**
   * 当前显示菜单和价格
   */
  MenuAndPrice("MenuAndPrice"),
  /**
   * 都不显示
   */
  None("None"),
  Price("Price"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "MenuType",
      listOf(
        "Menu", "MenuAndPrice", "None", "Price"
      )
    )

    /**
     * Checks every constant in turn, so an unmatched string such as "menu" yields UNKNOWN__. Here
     * None is a schema value, not Kotlin null.
     */
    fun safeValueOf(rawValue: String): MenuType {
      for (v in values()) {
        if (v.rawValue == rawValue) {
          return v
        }
      }
      return UNKNOWN__
    }

    /**
     * Holds the four schema constants in declaration order, without UNKNOWN__.
     */
    fun knownValues(): Array<MenuType> = arrayOf(Menu, MenuAndPrice, None, Price)
  }
}
