/*
 * Declares a suspend call that checks a payment again from its parameters and slip, returning a
 * Result of OrderPayResult.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.core

import com.lorrara.android.cafeteria.ordersystem.service.payment.data.CreatePaymentSlipResult

interface RefreshPaymentService {
    suspend fun refreshPaymentResult(
        payParams: PayParams,
        createPaymentSlipResult: CreatePaymentSlipResult,
    ): Result<OrderPayResult>
}
