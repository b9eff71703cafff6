/*
 * Maps the OrderChannel schema enum to Kotlin constants, each carrying its exact wire string in
 * rawValue. The companion's type lists the 17 schema values. safeValueOf turns a raw string into a
 * constant. knownValues returns the same 17 without the UNKNOWN__ fallback. A new channel must be
 * added in all three places, kept in the same order.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class OrderChannel(val rawValue: String) {
  AliPayH5("AliPayH5"),
  AliPayMiniProgram("AliPayMiniProgram"),
  DingTalk("DingTalk"),
  FeiShu("FeiShu"),
  HandheldPos("HandheldPos"),
  LorraraApp("LorraraApp"),
  MobileBrowser("MobileBrowser"),
  PC("PC"),
  Shangmi("Shangmi"),
  SmartBuffet("SmartBuffet"),
  SmartLine("SmartLine"),
  /**
   * Unknown is a real schema value, separate from UNKNOWN__: safeValueOf("Unknown") returns
   * Unknown, while safeValueOf("unknown") falls through to UNKNOWN__.
   */
  Unknown("Unknown"),
  UserSmartWaiter("UserSmartWaiter"),
  WallMountedMachine("WallMountedMachine"),
  WeChatH5("WeChatH5"),
  WeCom("WeCom"),
  WechatMiniProgram("WechatMiniProgram"),
  /**
   *  Returned by safeValueOf for raw values not listed above.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "OrderChannel",
      values = listOf(
        "AliPayH5",
        "AliPayMiniProgram",
        "DingTalk",
        "FeiShu",
        "HandheldPos",
        "LorraraApp",
        "MobileBrowser",
        "PC",
        "Shangmi",
        "SmartBuffet",
        "SmartLine",
        "Unknown",
        "UserSmartWaiter",
        "WallMountedMachine",
        "WeChatH5",
        "WeCom",
        "WechatMiniProgram"
      )
    )

    /**
     * Scans values(), which includes UNKNOWN__, comparing strings exactly, so an unlisted string
     * yields UNKNOWN__ instead of throwing as valueOf would.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun safeValueOf(rawValue: String): OrderChannel = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__

    @Suppress("NOTHING_TO_INLINE")
    inline fun knownValues(): Array<OrderChannel> = arrayOf(
      AliPayH5,
      AliPayMiniProgram,
      DingTalk,
      FeiShu,
      HandheldPos,
      LorraraApp,
      MobileBrowser,
      PC,
      Shangmi,
      SmartBuffet,
      SmartLine,
      Unknown,
      UserSmartWaiter,
      WallMountedMachine,
      WeChatH5,
      WeCom,
      WechatMiniProgram
    )
  }
}
