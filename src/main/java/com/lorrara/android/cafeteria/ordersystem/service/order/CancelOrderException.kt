/*
 * Errors from cancelling an order; each one carries, as its exception message, the text to show
 * the user through McException.
 */
package com.lorrara.android.cafeteria.ordersystem.service.order

import com.lorrara.android.cafeteria.mcexception.McException

/**
 * 取消订单失败；message 可直接展示给用户
 */
sealed class CancelOrderException(message: String) : Exception(message), McException {
    /**
     * The shown text is the exception message itself, and no string resource is used, so
     * humanReadableMessageRes is always null.
     */
    override val humanReadableMessage: String? get() = message
    override val humanReadableMessageRes: Int? get() = null
}

/**
 * 订单已支付，不能取消
 */
class PaidOrderException(message: String) : CancelOrderException(message)

/**
 * Uses a fixed message stating that the order does not exist, so callers pass no text.
 */
class OrderNotExistException : CancelOrderException("订单不存在")

class CancelOrderErrException(message: String) : CancelOrderException(message)
