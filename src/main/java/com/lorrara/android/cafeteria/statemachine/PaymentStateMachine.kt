/*
 * Runs one checkout as a state machine. transition looks up the next state and side effect for the
 * current state and event, stores the new state, logs the change and hands a PaymentTransition to
 * onTransition. The owner of onTransition runs the side effect and sends its outcome back as
 * another event. An event a state does not handle leaves the state unchanged and is only logged as
 * a warning. isTypeFixedAmount only changes where a cancel leads. The state is a plain field, so
 * events must come from one thread.
 */
package com.lorrara.android.cafeteria.statemachine

import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.service.order.mapper.OrderData
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.OrderPayResult
import com.lorrara.android.cafeteria.statemachine.PaymentState.CreatingPaymentSlip
import com.lorrara.android.cafeteria.statemachine.PaymentState.NeedConfirmPayAmountInfo
import com.lorrara.android.cafeteria.statemachine.PaymentState.Paying
import com.lorrara.android.cafeteria.statemachine.PaymentState.PaymentCanceling
import com.lorrara.android.cafeteria.statemachine.PaymentState.PaymentError
import com.lorrara.android.cafeteria.statemachine.PaymentState.PaymentInQuery
import com.lorrara.android.cafeteria.statemachine.PaymentState.PaymentPending
import com.lorrara.android.cafeteria.statemachine.PaymentState.PaymentSuccess

/**
 * 一次有效的状态变化：[fromState] 收到 [event] 变为 [toState]，随后要执行 [sideEffect]
 */
data class PaymentTransition(
    val fromState: PaymentState,
    val event: PaymentEvent,
    val toState: PaymentState,
    val sideEffect: PaymentSideEffect?,
)

/**
 * 收款状态机。当前状态不接受的事件被忽略（只记日志），例如支付中再次扫码。
 * 不是线程安全的：由同一个线程送入事件。
 */
class PaymentStateMachine internal constructor(
    startState: PaymentState,
    private val isTypeFixedAmount: Boolean,
    private val mcLogger: MCLogger,
    private val onTransition: (PaymentTransition) -> Unit,
) {
    /**
     * Changed only by transition; the private setter keeps callers from jumping between states.
     */
    var state: PaymentState = startState
        private set

    fun transition(event: PaymentEvent) {
        // Captured before the update, so the log and the PaymentTransition name the state the
        // event arrived in.
        val fromState = state
        val next = fromState.next(event)
        if (next == null) {
            mcLogger.payload(logPayload(fromState, event)).w("payment event ignored")
            return
        }
        val (toState, sideEffect) = next
        // Stored before onTransition runs. An event sent back from inside onTransition is
        // therefore matched against toState, not fromState.
        state = toState
        mcLogger.payload(
            logPayload(fromState, event) + mapOf(
                "toState" to toState.name(),
                "sideEffect" to (sideEffect?.let { it::class.simpleName } ?: ""),
            ),
        ).i("payment state transition")
        onTransition(PaymentTransition(fromState, event, toState, sideEffect))
    }

    /**
     * Returns null for every pairing not listed, which transition treats as ignored. Example:
     * ScanCode while Paying falls into Paying's else branch, so the charge in progress is left
     * alone. While creating the slip, a NotifyError without an order keeps the order the state
     * already had.
     */
    private fun PaymentState.next(event: PaymentEvent): Pair<PaymentState, PaymentSideEffect?>? = when (this) {
        is PaymentPending -> when (event) {
            is PaymentEvent.ScanCode -> scan(orderData, event)
            is PaymentEvent.TryCancelOrder -> cancel(orderData, cartInfo, event.cartInfo)
            else -> null
        }

        is CreatingPaymentSlip -> when (event) {
            is PaymentEvent.NotifyCreatePaymentSlipSuccess -> Paying(
                event.orderData, cartInfo, scanCodeData, event.result, event.payAmountInfo,
            ).let { it to PaymentSideEffect.Pay(it.orderData, scanCodeData, it.createPaymentSlipResult) }

            is PaymentEvent.NotifyNeedConfirmPayAmount -> NeedConfirmPayAmountInfo(
                event.orderData, cartInfo, scanCodeData, event.createPaymentSlipResult, event.payAmountInfo,
            ) to null

            is PaymentEvent.NotifyError -> PaymentError(event.orderData ?: orderData, cartInfo, event.throwable) to null
            // 支付单没有建成，无从查询
            is PaymentEvent.NotifyNoResult -> PaymentError(event.orderData, cartInfo, event.throwable) to null
            else -> null
        }

        is NeedConfirmPayAmountInfo -> when (event) {
            // 带着确认过的附加费重新创建支付单，订单不再重下
            PaymentEvent.ConfirmPayAmountInfo -> CreatingPaymentSlip(cartInfo, scanCodeData, orderData) to
                PaymentSideEffect.CreatePaymentSlip(
                    orderData,
                    scanCodeData,
                    createPaymentSlipResult.paymentSlipData.surcharge?.surchargeRecordID,
                )

            is PaymentEvent.TryCancelOrder -> cancel(orderData, cartInfo, event.cartInfo)
            else -> null
        }

        is Paying -> when (event) {
            is PaymentEvent.NotifySuccess -> success(event.result) to null
            is PaymentEvent.NotifyNoResult -> PaymentInQuery(
                orderData, cartInfo, scanCodeData, createPaymentSlipResult, payAmountInfo, event.throwable,
            ) to null

            is PaymentEvent.NotifyError -> PaymentError(orderData, cartInfo, event.throwable) to null
            else -> null
        }

        is PaymentInQuery -> when (event) {
            // Returns to Paying with the same slip. It emits RefreshPayment, which queries the
            // existing payment instead of issuing a new Pay.
            PaymentEvent.Retry -> Paying(orderData, cartInfo, scanCodeData, createPaymentSlipResult, payAmountInfo) to
                PaymentSideEffect.RefreshPayment(orderData, scanCodeData, cartInfo, createPaymentSlipResult)

            // 可能已经付了：先查，再决定取消还是成功
            is PaymentEvent.TryCancelOrder -> PaymentCanceling(orderData, cartInfo, this) to
                PaymentSideEffect.QueryAndCancelOrder(orderData, scanCodeData, cartInfo, createPaymentSlipResult)

            else -> null
        }

        is PaymentCanceling -> when (event) {
            is PaymentEvent.CancelOrderAlreadyPaid -> paymentInQuery?.success(event.result)?.let { it to null }
            is PaymentEvent.PaymentQueryCancelOrder -> event.result
                ?.let { result -> paymentInQuery?.success(result)?.let { it to null } }
                ?: cancel(orderData, cartInfo, null)

            else -> null
        }

        is PaymentError -> when (event) {
            is PaymentEvent.ScanCode -> scan(orderData, event)
            is PaymentEvent.TryCancelOrder -> cancel(orderData, cartInfo, event.cartInfo)
            else -> null
        }

        is PaymentSuccess -> when (event) {
            is PaymentEvent.Finish -> PaymentPending(null, event.cartInfo) to null
            // 已支付的订单不取消，只结束收款
            is PaymentEvent.TryCancelOrder -> cancel(null, cartInfo, event.cartInfo)
            else -> null
        }
    }

    /**
     * Shared by PaymentPending and PaymentError. The side effect carries the state's order, and
     * null makes the caller place the order first. No surcharge id is passed, because a new slip
     * has not been confirmed yet.
     */
    private fun scan(orderData: OrderData?, event: PaymentEvent.ScanCode): Pair<PaymentState, PaymentSideEffect> =
        CreatingPaymentSlip(event.cartInfo, event.scanCodeData, orderData) to
            PaymentSideEffect.CreatePaymentSlip(orderData, event.scanCodeData, null)

    /**
     * 定额收款取消后回到等待付款（同一金额，下一次重新下单）；按金额收款则停在取消中，直到页面关闭
     */
    private fun cancel(orderData: OrderData?, cartInfo: CartInfo, pendingCartInfo: CartInfo?): Pair<PaymentState, PaymentSideEffect> {
        // Example: in fixed-amount mode, a TryCancelOrder carrying cart B from PaymentSuccess
        // yields PaymentPending(null, B) with CancelPayment(null). If the event has no cart, the
        // current cart is kept. Otherwise the state becomes PaymentCanceling without
        // paymentInQuery, and the order goes to the side effect to be canceled.
        val toState = if (isTypeFixedAmount) PaymentPending(null, pendingCartInfo ?: cartInfo) else PaymentCanceling(orderData, cartInfo)
        return toState to PaymentSideEffect.CancelPayment(orderData)
    }

    /**
     * Copies the slip, code and amount of the completed state into PaymentSuccess, alongside the
     * payment result.
     */
    private fun PaymentCompleteInfo.success(result: OrderPayResult) =
        PaymentSuccess(orderData, cartInfo, scanCodeData, createPaymentSlipResult, payAmountInfo, result)

    /**
     * Common fields of both log lines. orderNo is read only from states that carry an order, and
     * the scanned code is not part of the payload.
     */
    private fun logPayload(state: PaymentState, event: PaymentEvent) = mapOf(
        "fromState" to state.name(),
        "event" to (event::class.simpleName ?: ""),
        "orderNo" to ((state as? PaymentStateWithPendingInfo)?.orderData?.orderNo ?: ""),
        "isTypeFixedAmount" to isTypeFixedAmount.toString(),
    )

    /**
     * Class simple name, used as the state's name in every log payload; empty when the runtime
     * reports none.
     */
    private fun PaymentState.name() = this::class.simpleName ?: ""
}

/**
 * 创建收款状态机，从 [startState] 开始；每次有效的状态变化都交给 [onTransition]
 *
 * @param isTypeFixedAmount 定额收款：取消后回到等待付款，而不是结束
 */
fun MCLogger.initPaymentState(
    startState: PaymentState,
    isTypeFixedAmount: Boolean,
    onTransition: (PaymentTransition) -> Unit,
): PaymentStateMachine = PaymentStateMachine(startState, isTypeFixedAmount, this, onTransition)
