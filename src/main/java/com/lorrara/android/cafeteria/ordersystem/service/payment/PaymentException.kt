/*
 * Defines a sealed family of payment errors, so callers can match every case exhaustively. Each
 * one is an Exception that also implements McException. Each subclass passes a fixed or built
 * message to the base class, which reuses it as the message shown to users.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment

import com.lorrara.android.cafeteria.mcexception.McException
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.CreatePaymentSlipResult

/**
 * 所有支付有关的异常都是这个的子类
 */
sealed class PaymentException(
    final override val message: String,
    override val cause: Throwable? = null
) : Exception(message, cause), McException {
    /**
     * The constructor message is shown to users as is; for example, a CheckoutSdkException with
     * code 7 and text "Timeout" shows "Timeout(7)".
     */
    override val humanReadableMessage: String = message
    /**
     * No subclass here overrides this zero resource id, so only the string above carries display
     * text.
     */
    override val humanReadableMessageRes: Int = 0

    class NeedToQueryException(
        message: String,
        cause: Throwable? = null
    ) : PaymentException(message, cause)

    /**
     * SDK 返回错误
     */
    class CheckoutSdkException(
        val checkoutFailureCode: Int,
        val checkoutErrorMessage: String,
        val paymentSlipID: String?,
        cause: Throwable? = null
    ) : PaymentException("$checkoutErrorMessage($checkoutFailureCode)", cause)

    class OrderBackendException(
        message: String,
        cause: Throwable? = null
    ) : PaymentException(message, cause)

    /**
     * It has a fixed message and no cause, so it does not say which mode was rejected.
     */
    class InvalidPaymentModeException : PaymentException("未知 payment mode")

    /**
     * 需要让用户确认支付金额
     */
    class NeedToConfirmPaymentAmountException(
        val createPaymentSlipResult: CreatePaymentSlipResult
    ) : PaymentException("需要确认支付金额")
}
