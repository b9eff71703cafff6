/*
 * Maps the PageLocation schema enum, whose values fall into a Mct5_ group and a Lorrara_ group, to
 * constants holding their exact wire strings. Names keep underscores and mixed case verbatim, so
 * each constant name equals its rawValue. The companion's type, safeValueOf and knownValues all
 * rely on the same 24 names. Adding a page means editing the entries, the type list and the
 * knownValues array together.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

/**
 *  页面位置
 */
enum class PageLocation(val rawValue: String) {
  /**
   * Seven Mct5_ entries precede the Lorrara_ ones, and type and knownValues repeat this order. The
   * order matters only for iteration, since lookups compare rawValue.
   */
  Mct5_MenuCalendar_Cafeteria("Mct5_MenuCalendar_Cafeteria"),
  Mct5_MenuCalendar_Takeaway("Mct5_MenuCalendar_Takeaway"),
  Mct5_Menu_Cafeteria("Mct5_Menu_Cafeteria"),
  Mct5_Menu_Takeaway("Mct5_Menu_Takeaway"),
  Mct5_Order_Takeaway("Mct5_Order_Takeaway"),
  Mct5_Order_V3Takeaway("Mct5_Order_V3Takeaway"),
  Mct5_Product("Mct5_Product"),
  /**
   * Lorrara_Home and Lorrara_Home_Sub are distinct values; the exact-match lookup never treats one
   * as a prefix of the other.
   */
  Lorrara_App_Square("Lorrara_App_Square"),
  Lorrara_Balance("Lorrara_Balance"),
  Lorrara_ConsumeMap("Lorrara_ConsumeMap"),
  Lorrara_DineIn_Pay("Lorrara_DineIn_Pay"),
  Lorrara_Home("Lorrara_Home"),
  Lorrara_Home_Sub("Lorrara_Home_Sub"),
  Lorrara_MealCard("Lorrara_MealCard"),
  Lorrara_Merchant_List("Lorrara_Merchant_List"),
  Lorrara_Merchant_Menu("Lorrara_Merchant_Menu"),
  Lorrara_Notification_List("Lorrara_Notification_List"),
  Lorrara_Notification_Setting("Lorrara_Notification_Setting"),
  Lorrara_Order_Confirm("Lorrara_Order_Confirm"),
  Lorrara_Order_Detail("Lorrara_Order_Detail"),
  Lorrara_Order_List("Lorrara_Order_List"),
  Lorrara_Pay("Lorrara_Pay"),
  Lorrara_Pickup("Lorrara_Pickup"),
  Lorrara_Register("Lorrara_Register"),
  /**
   *  Returned by safeValueOf for raw values not listed above.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Schema descriptor with the 24 real values. UNKNOWN__ is left out, so it never appears as a
     * schema value even though safeValueOf can return it.
     */
    val type: EnumType = EnumType(
      name = "PageLocation",
      values = listOf(
        "Mct5_MenuCalendar_Cafeteria",
        "Mct5_MenuCalendar_Takeaway",
        "Mct5_Menu_Cafeteria",
        "Mct5_Menu_Takeaway",
        "Mct5_Order_Takeaway",
        "Mct5_Order_V3Takeaway",
        "Mct5_Product",
        "Lorrara_App_Square",
        "Lorrara_Balance",
        "Lorrara_ConsumeMap",
        "Lorrara_DineIn_Pay",
        "Lorrara_Home",
        "Lorrara_Home_Sub",
        "Lorrara_MealCard",
        "Lorrara_Merchant_List",
        "Lorrara_Merchant_Menu",
        "Lorrara_Notification_List",
        "Lorrara_Notification_Setting",
        "Lorrara_Order_Confirm",
        "Lorrara_Order_Detail",
        "Lorrara_Order_List",
        "Lorrara_Pay",
        "Lorrara_Pickup",
        "Lorrara_Register"
      )
    )

    /**
     * Linear, case-sensitive scan over 25 constants: "lorrara_home" returns UNKNOWN__ rather than
     * Lorrara_Home. A raw "UNKNOWN__" also matches the fallback constant itself.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun safeValueOf(rawValue: String): PageLocation = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__

    /**
     * Builds a new 24-element array on each call, so callers may modify it without affecting the
     * enum. Unlike values(), it omits UNKNOWN__, which suits code that shows or iterates over real
     * pages only.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun knownValues(): Array<PageLocation> = arrayOf(
      Mct5_MenuCalendar_Cafeteria,
      Mct5_MenuCalendar_Takeaway,
      Mct5_Menu_Cafeteria,
      Mct5_Menu_Takeaway,
      Mct5_Order_Takeaway,
      Mct5_Order_V3Takeaway,
      Mct5_Product,
      Lorrara_App_Square,
      Lorrara_Balance,
      Lorrara_ConsumeMap,
      Lorrara_DineIn_Pay,
      Lorrara_Home,
      Lorrara_Home_Sub,
      Lorrara_MealCard,
      Lorrara_Merchant_List,
      Lorrara_Merchant_Menu,
      Lorrara_Notification_List,
      Lorrara_Notification_Setting,
      Lorrara_Order_Confirm,
      Lorrara_Order_Detail,
      Lorrara_Order_List,
      Lorrara_Pay,
      Lorrara_Pickup,
      Lorrara_Register
    )
  }
}
