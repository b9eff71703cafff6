/*
 * Serializable request and response bodies for the checkout payment-slip calls, plus an enum of
 * the two kinds of checkout request and a holder for the SDK's result code and message. The sync
 * types give every field a default of an empty string, so a body that lacks a field still decodes.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.checkout

import com.lorrara.checkout.android.identity.android.model.SourceType
import kotlinx.serialization.Serializable

/**
 * 创建收银台支付单的请求；[surcharge] 是用户确认过的附加费记录 ID，第一次创建时为空
 */
@Serializable
data class PaymentSlipRequest(
    val orderNo: String,
    val amount: Long,
    val price: PaymentAmount,
    val codeType: String,
    val code: String,
    val paySource: SourceType,
    val surcharge: String? = null,
)

/**
 * 通知后台支付单已在收银台支付
 */
@Serializable
data class SyncPaymentSlipRequest(
    val orderNo: String = "",
    val paymentSlipID: String = "",
)

/**
 * 同步支付单的应答，调用方不读其内容
 */
@Serializable
data class SyncPaymentSlipData(
    val orderNo: String = "",
    val paymentSlipID: String = "",
    val status: String = "",
)

enum class CheckoutRequestType {
    Pay, QueryResult
}

/**
 * 收银台 SDK 回调的结果码与提示
 */
data class CheckoutResultWrapper(val code: Int, val message: String)
