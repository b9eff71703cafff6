/*
 * Collects the string codes that mark order failures, mixing numeric-looking codes and word codes
 * in one place.
 */
package com.lorrara.android.cafeteria.ordersystem.service.order

/**
 * 订单相关错误码
 */
object OrderErrorCodes {
    /**
     * These are Strings, so numeric-looking codes match by text, not by number.
     */
    const val CODE_INVALID_PLAN = "30031"
    const val CODE_DISH_INVENTORY_INSUFFICIENT = "30012"
    const val CANCEL_ERR = "CANCEL_ERR"
    const val USR_ERR = "USR_ERR"
    const val ADMIN_ONLY = "ADMIN_ONLY"
    const val NOT_ALLOWED = "NOT_ALLOWED"
    const val ORDER_NOT_EXIST = "ORDER_NOT_EXIST"
}
