/*
 * Mirrors the GraphQL MerchantDeviceType enum, which lists the kinds of merchant device. The
 * companion supplies Apollo's enum descriptor, a lookup from raw strings and the constants the
 * schema knows.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class MerchantDeviceType(
  val rawValue: String
) {
  /**
   * 传统 POS 设备
   */
  Pos("Pos"),
  /**
   * 商米
   */
  ShangMi("ShangMi"),
  /**
   * 餐盘和自助
   */
  SmartBuffet("SmartBuffet"),
  /**
   * 智能窗口设备
   */
  SmartLine("SmartLine"),
  /**
   * Service 端等服务员操作 ipad
   */
  SmartWaiter("SmartWaiter"),
  /**
   * 不明
   */
  Unknown("Unknown"),
  /**
   * 取餐机
   */
  WallMountedMachine("WallMountedMachine"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Names the seven schema values in declaration order and leaves out the fallback UNKNOWN__.
     */
    val type: EnumType = EnumType(
      "MerchantDeviceType",
      listOf(
        "Pos", "ShangMi", "SmartBuffet", "SmartLine", "SmartWaiter", "Unknown", "WallMountedMachine"
      )
    )

    /**
     * Compares against every constant exactly, so a value the client does not know, such as
     * "Kiosk", returns UNKNOWN__, while "Unknown" returns Unknown.
     */
    fun safeValueOf(rawValue: String): MerchantDeviceType {
      for (v in values()) {
        if (v.rawValue == rawValue) {
          return v
        }
      }
      return UNKNOWN__
    }

    /**
     * Holds the same seven constants as the type list.
     */
    fun knownValues(): Array<MerchantDeviceType> = arrayOf(Pos, ShangMi, SmartBuffet, SmartLine,
        SmartWaiter, Unknown, WallMountedMachine)
  }
}
