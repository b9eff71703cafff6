/*
 * Declares a two-step payment contract. createPaymentSlip builds a slip from the pay parameters
 * and an optional surcharge record ID, and pay then takes that slip to finish the payment.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.core

import com.lorrara.android.cafeteria.ordersystem.service.payment.data.CreatePaymentSlipResult

interface PayService {
    /**
     * 创建支付凭制
     */
    suspend fun createPaymentSlip(
        payParams: PayParams,
        surchargeRecordID: String?,
    ): Result<CreatePaymentSlipResult>

    /**
     * 将 order 提交至后台完成支付
     */
    suspend fun pay(
        payParams: PayParams,
        createPaymentSlipResult: CreatePaymentSlipResult,
    ): Result<OrderPayResult>
}
