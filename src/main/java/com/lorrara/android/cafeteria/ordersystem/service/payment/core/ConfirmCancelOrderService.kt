/*
 * Declares one suspend operation that takes the pay parameters and a created payment slip and
 * returns a Result of OrderPayResult.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.core

import com.lorrara.android.cafeteria.ordersystem.service.payment.data.CreatePaymentSlipResult

interface ConfirmCancelOrderService {
    suspend fun confirmCancelOrderService(
        payParams: PayParams,
        createPaymentSlipResult: CreatePaymentSlipResult,
    ): Result<OrderPayResult>
}
