/*
 * Declares the suspend operations of a payment flow. createPaymentSlip yields a
 * CreatePaymentSlipResult, and pay, confirmCancelOrderService and refreshPaymentResult each take
 * one as input, so a slip must be created first. Each call wraps its outcome in a Result for the
 * caller to inspect.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderType
import com.lorrara.android.cafeteria.ordersystem.service.core.PaymentMethod
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.OrderPayResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.PayParams
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.CreatePaymentSlipResult

interface PaymentService {
    /**
     * surchargeRecordID has no default, so callers must pass it explicitly, even when it is null.
     */
    suspend fun createPaymentSlip(
        payParams: PayParams,
        paymentMethod: PaymentMethod = PaymentMethod.Normal,
        surchargeRecordID: String?
    ): Result<CreatePaymentSlipResult>

    /**
     * When left out, the payment method defaults to Normal and the order type to
     * CafeteriaStandard.
     */
    suspend fun pay(
        payParams: PayParams,
        createPaymentSlipResult: CreatePaymentSlipResult,
        paymentMethod: PaymentMethod = PaymentMethod.Normal,
        orderType: OrderType = OrderType.CafeteriaStandard
    ): Result<OrderPayResult>

    suspend fun confirmCancelOrderService(
        payParams: PayParams,
        createPaymentSlipResult: CreatePaymentSlipResult
    ): Result<OrderPayResult>

    /**
     * 用于主动查询支付结果
     */
    suspend fun refreshPaymentResult(
        payParams: PayParams,
        createPaymentSlipResult: CreatePaymentSlipResult,
    ): Result<OrderPayResult>
}
