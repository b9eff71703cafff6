/*
 * Each side effect comes out of a PaymentTransition, and the caller runs it and sends the outcome
 * back as an event. CreatePaymentSlip answers with NotifyCreatePaymentSlipSuccess,
 * NotifyNeedConfirmPayAmount, NotifyError or NotifyNoResult. Pay and RefreshPayment answer with
 * NotifySuccess, NotifyNoResult or NotifyError. QueryAndCancelOrder answers with
 * CancelOrderAlreadyPaid or PaymentQueryCancelOrder.
 */
package com.lorrara.android.cafeteria.statemachine

import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.service.order.mapper.OrderData
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.CreatePaymentSlipResult

/**
 * 状态变化后要做的事，由状态机的使用者执行，结果再以 [PaymentEvent] 送回
 */
sealed class PaymentSideEffect {
    /** 还没下单（[orderData] 为 null）时先下单，再创建支付单；[surchargeRecordID] 为已确认的附加费 */
    data class CreatePaymentSlip(
        val orderData: OrderData?,
        val scanCodeData: ScanCodeData,
        val surchargeRecordID: String?,
    ) : PaymentSideEffect()

    /**
     * Charges the code against a slip that needs no further confirmation; the state is already
     * Paying when it is emitted.
     */
    data class Pay(
        val orderData: OrderData,
        val scanCodeData: ScanCodeData,
        val createPaymentSlipResult: CreatePaymentSlipResult,
    ) : PaymentSideEffect()

    /** 查询结果未知的支付 */
    data class RefreshPayment(
        val orderData: OrderData,
        val scanCodeData: ScanCodeData,
        val cartInfo: CartInfo,
        val createPaymentSlipResult: CreatePaymentSlipResult,
    ) : PaymentSideEffect()

    /** 取消前先查询结果未知的支付是否已付 */
    data class QueryAndCancelOrder(
        val orderData: OrderData,
        val scanCodeData: ScanCodeData,
        val cartInfo: CartInfo,
        val createPaymentSlipResult: CreatePaymentSlipResult,
    ) : PaymentSideEffect()

    /** 结束收款，并取消未支付的订单 [orderData]（为 null 时没有要取消的订单） */
    data class CancelPayment(val orderData: OrderData?) : PaymentSideEffect()
}
