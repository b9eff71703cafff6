/*
 * Events are fed one at a time into PaymentStateMachine.transition. ScanCode,
 * ConfirmPayAmountInfo, Retry, Finish and TryCancelOrder come from the cashier. The Notify events,
 * CancelOrderAlreadyPaid and PaymentQueryCancelOrder report the results of PaymentSideEffects. An
 * event the current state does not handle is dropped. So a result event only takes effect while
 * the state that asked for it is still current.
 */
package com.lorrara.android.cafeteria.statemachine

import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.service.order.mapper.OrderData
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.OrderPayResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.CreatePaymentSlipResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.PayAmountInfo

/**
 * 驱动收款状态机的事件：收银员的操作，和副作用（下单、支付、查询）的结果
 */
sealed class PaymentEvent {
    /** 读到付款码，收 [cartInfo] 的钱 */
    data class ScanCode(val scanCodeData: ScanCodeData, val cartInfo: CartInfo) : PaymentEvent()

    /** 收银员确认了附加费 */
    data object ConfirmPayAmountInfo : PaymentEvent()

    /** 重新查询支付结果 */
    data object Retry : PaymentEvent()

    /** 这一单结束，等待下一位顾客付 [cartInfo]（定额收款） */
    data class Finish(val cartInfo: CartInfo) : PaymentEvent()

    /** 取消收款；定额收款带着要回到的 [cartInfo] */
    data class TryCancelOrder(val cartInfo: CartInfo?) : PaymentEvent()

    /**
     * Result of CreatePaymentSlip when no confirmation is needed: CreatingPaymentSlip moves to
     * Paying and emits the Pay side effect.
     */
    data class NotifyCreatePaymentSlipSuccess(
        val result: CreatePaymentSlipResult,
        val orderData: OrderData,
        val payAmountInfo: PayAmountInfo,
    ) : PaymentEvent()

    /**
     * Result of CreatePaymentSlip when a surcharge must be confirmed first. The machine then waits
     * for ConfirmPayAmountInfo or a cancel.
     */
    data class NotifyNeedConfirmPayAmount(
        val orderData: OrderData,
        val payAmountInfo: PayAmountInfo,
        val createPaymentSlipResult: CreatePaymentSlipResult,
    ) : PaymentEvent()

    /**
     * Accepted only in Paying. While canceling, a payment found to be paid arrives as
     * CancelOrderAlreadyPaid or PaymentQueryCancelOrder instead.
     */
    data class NotifySuccess(val result: OrderPayResult, val orderData: OrderData) : PaymentEvent()

    /** 支付结果未知 */
    data class NotifyNoResult(val orderData: OrderData, val throwable: Throwable) : PaymentEvent()

    /** 下单（[orderData] 为 null）或支付失败 */
    data class NotifyError(val orderData: OrderData?, val throwable: Throwable) : PaymentEvent()

    /** 取消前查询发现订单已支付 */
    data class CancelOrderAlreadyPaid(val result: OrderPayResult, val orderData: OrderData) : PaymentEvent()

    /** 取消前的查询结束：[result] 为 null 表示没有支付，可以取消 */
    data class PaymentQueryCancelOrder(val result: OrderPayResult?) : PaymentEvent()
}
