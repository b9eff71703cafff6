/*
 * States of one checkout, held by PaymentStateMachine. Each state is an immutable data class, and
 * every transition builds a new one. A state carries the cart and, once placed, the order; from
 * NeedConfirmPayAmountInfo on it also carries the code, the slip and the amount. The two
 * interfaces let the machine and its logging read these shared fields without matching on each
 * state.
 */
package com.lorrara.android.cafeteria.statemachine

import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.service.order.mapper.OrderData
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.OrderPayResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.CreatePaymentSlipResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.PayAmountInfo

/**
 * 收款所处的状态：要收的购物车 [cartInfo]，和已经下好的订单 [orderData]（还没下单时为 null）
 */
interface PaymentStateWithPendingInfo {
    /**
     * Null until the order is placed. CreatingPaymentSlip and PaymentError keep it, so scanning
     * again reuses that order instead of placing a new one.
     */
    val orderData: OrderData?
    val cartInfo: CartInfo
}

/**
 * 支付单已创建之后的状态：用哪个码、哪张支付单，以及实际要付的金额 [payAmountInfo]
 */
interface PaymentCompleteInfo : PaymentStateWithPendingInfo {
    /**
     * Narrowed to non-null, because a slip is only created for a placed order.
     */
    override val orderData: OrderData
    val scanCodeData: ScanCodeData
    val createPaymentSlipResult: CreatePaymentSlipResult
    /**
     * Taken from NotifyCreatePaymentSlipSuccess or NotifyNeedConfirmPayAmount and copied unchanged
     * into every later state of the same slip.
     */
    val payAmountInfo: PayAmountInfo
}

/**
 * Which events each of these eight states accepts, and where they lead, is decided in
 * PaymentStateMachine.next, not here.
 */
sealed class PaymentState {

    /** 等待顾客出示付款码 */
    data class PaymentPending(
        override val orderData: OrderData?,
        override val cartInfo: CartInfo,
    ) : PaymentState(), PaymentStateWithPendingInfo

    /** 已读到付款码：下单（如需要）并创建支付单 */
    data class CreatingPaymentSlip(
        override val cartInfo: CartInfo,
        val scanCodeData: ScanCodeData,
        override val orderData: OrderData?,
    ) : PaymentState(), PaymentStateWithPendingInfo

    /** 本单要收附加费，等收银员确认金额 */
    data class NeedConfirmPayAmountInfo(
        override val orderData: OrderData,
        override val cartInfo: CartInfo,
        override val scanCodeData: ScanCodeData,
        override val createPaymentSlipResult: CreatePaymentSlipResult,
        override val payAmountInfo: PayAmountInfo,
    ) : PaymentState(), PaymentCompleteInfo

    /** 支付中（或正在重新查询支付结果） */
    data class Paying(
        override val orderData: OrderData,
        override val cartInfo: CartInfo,
        override val scanCodeData: ScanCodeData,
        override val createPaymentSlipResult: CreatePaymentSlipResult,
        override val payAmountInfo: PayAmountInfo,
    ) : PaymentState(), PaymentCompleteInfo

    /** 支付结果未知，需要查询 */
    data class PaymentInQuery(
        override val orderData: OrderData,
        override val cartInfo: CartInfo,
        override val scanCodeData: ScanCodeData,
        override val createPaymentSlipResult: CreatePaymentSlipResult,
        override val payAmountInfo: PayAmountInfo,
        val error: Throwable,
    ) : PaymentState(), PaymentCompleteInfo

    /**
     * Built only from a PaymentCompleteInfo state: Paying directly, or the PaymentInQuery held by
     * PaymentCanceling. It therefore keeps the slip and amount that were charged next to the
     * payment result.
     */
    data class PaymentSuccess(
        override val orderData: OrderData,
        override val cartInfo: CartInfo,
        override val scanCodeData: ScanCodeData,
        override val createPaymentSlipResult: CreatePaymentSlipResult,
        override val payAmountInfo: PayAmountInfo,
        val orderPayResult: OrderPayResult,
    ) : PaymentState(), PaymentCompleteInfo

    /**
     * 正在取消；结果未知的支付（[paymentInQuery]）先查一次是否已付，已付则转为成功
     */
    data class PaymentCanceling(
        override val orderData: OrderData?,
        override val cartInfo: CartInfo,
        val paymentInQuery: PaymentInQuery? = null,
    ) : PaymentState(), PaymentStateWithPendingInfo

    /** 下单或支付失败，可重新出示付款码（沿用已下的订单）或取消 */
    data class PaymentError(
        override val orderData: OrderData?,
        override val cartInfo: CartInfo,
        val error: Throwable,
    ) : PaymentState(), PaymentStateWithPendingInfo
}
