package com.lorrara.android.cafeteria.ordersystem.orderdish

/**
 * 菜品所属的餐次与菜单日历，-1 表示没有（例如没有发布餐次时按金额生成的菜品）
 */
data class MenuInfo(
    val planId: Long = -1,
    val menuCalendarId: Long = -1
)
