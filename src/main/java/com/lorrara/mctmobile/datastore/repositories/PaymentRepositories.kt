/*
 * Drives one checkout payment by sending events to a payment state machine and carrying out the
 * side effects it returns. The public calls scanCode, confirmPayAmountInfo, refreshResult and
 * cancelOrder post events through safeTransition. The state machine callback stores each new state
 * in paymentStateFlow and passes any side effect to a handler. Each handler launches IO work that
 * places the order, creates a payment slip, pays, queries again or cancels. Every network outcome
 * goes back to the state machine as a PaymentEvent. On success, tickets are printed and
 * finishOrder signals the UI through one of two channels, chosen by order mode.
 */
package com.lorrara.mctmobile.datastore.repositories

import android.content.Context
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderType
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.mcexception.obtainHumanReadableMessage
import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.toOrderProduct
import com.lorrara.android.cafeteria.ordersystem.service.order.OrderService
import com.lorrara.android.cafeteria.ordersystem.service.order.PlaceOrderErrorType
import com.lorrara.android.cafeteria.ordersystem.service.order.PlaceOrderException
import com.lorrara.android.cafeteria.ordersystem.service.order.mapper.OrderData
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentException
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentService
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.OrderPayResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.PayInfo
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.PayParams
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.PayAmountInfo
import com.lorrara.android.cafeteria.printer.ticket.Ticket2Printer
import com.lorrara.android.cafeteria.printer.ticket.Ticket3Printer
import com.lorrara.android.cafeteria.printer.ticket.UserTicketPrinter
import com.lorrara.android.cafeteria.printer.ticket.data.TicketData
import com.lorrara.android.cafeteria.statemachine.PaymentEvent
import com.lorrara.android.cafeteria.statemachine.PaymentSideEffect
import com.lorrara.android.cafeteria.statemachine.PaymentState
import com.lorrara.android.cafeteria.statemachine.ScanCodeData
import com.lorrara.android.cafeteria.statemachine.initPaymentState
import com.lorrara.android.cafeteria.statemachine.obtainPaymentAmountInfo
import com.lorrara.cafeteria.android.sound.SoundUtils
import com.lorrara.checkout.android.identity.android.Reader
import com.lorrara.checkout.android.identity.android.decode
import com.lorrara.checkout.android.merchant.router.PosRouter
import com.lorrara.mctmobile.datastore.data.local.OrderMode
import com.lorrara.mctmobile.datastore.data.local.PlanWithOrderMode
import com.lorrara.mctmobile.datastore.data.local.PrinterTicketCount
import com.lorrara.mctmobile.settingsgroup.DeviceSettingsGroup
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class PaymentRepositories @Inject constructor(
    mcLogger: MCLogger,
    @ApplicationContext private val context: Context,
    private val orderService: OrderService,
    private val paymentService: PaymentService,
    private val shopOrderRepositories: ShopOrderRepositories,
    private val manageShopsRepositories: ManageShopsRepositories,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val deviceSettingsGroup: DeviceSettingsGroup,
    private val userTicketPrinter: UserTicketPrinter,
    private val ticket2Printer: Ticket2Printer,
    private val ticket3Printer: Ticket3Printer,
    private val soundUtil: SoundUtils
) {

    val planWithOrderMode: PlanWithOrderMode =
        shopOrderRepositories.getCurrentPlanWithOrderMode()

    /**
     * The !! throws a NullPointerException during construction if the current plan has no order
     * mode, so no instance can exist without one.
     */
    val orderMode: OrderMode = planWithOrderMode.orderMode!!

    /**
     * The cart is fetched once for the resolved mode and kept for the instance's lifetime; placing
     * orders and computing prices all read this same reference.
     */
    val cartInfo = shopOrderRepositories.getCartInfo(orderMode)

    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Buffered channels let finishOrder and cancelMealOrder send without waiting for a collector.
     * receiveAsFlow delivers each element to only one collector, so two collectors would split the
     * events instead of both seeing them.
     */
    private val paymentFinishChannel = Channel<Boolean>(Channel.BUFFERED)
    val paymentFinishEventFlow = paymentFinishChannel.receiveAsFlow()

    /**
     * Carries the paid amount and is only fed in fixed-amount mode, from finishOrder.
     */
    private val paySuccessChannel = Channel<Long>(Channel.BUFFERED)
    val paySuccessChannelEventFlow = paySuccessChannel.receiveAsFlow()

    /**
     * The observable delegate cancels the previous job whenever a new one is assigned, so a second
     * cancelMealOrder stops the first one's coroutine.
     */
    private var cancelJob: Job? by Delegates.observable(null) { _, oldValue, _ ->
        oldValue?.cancel()
    }

    /**
     * The state machine below is started from this same initial value, so the flow and the machine
     * agree before the first transition.
     */
    private val paymentStateFlow = MutableStateFlow<PaymentState>(
        value = PaymentState.PaymentPending(
            null,
            cartInfo
        )
    )

    // 状态机
    private val stateMachine = mcLogger.initPaymentState(
        startState = paymentStateFlow.value,
        isTypeFixedAmount = orderMode == OrderMode.FixedAmount
    ) {
        // Runs for every transition. The new state is applied first, with its sound or printing,
        // and only then is the side effect handled. Every side-effect handler just launches a
        // coroutine and returns, so this callback never waits on the network.
        changePaymentState(it.toState)
        it.sideEffect?.let(::doPaymentSideEffect)
    }

    /**
     * For PaymentSuccess, printing is started and finishOrder is scheduled before observers see
     * the new value in the flow.
     */
    private fun changePaymentState(toState: PaymentState) {
        when (toState) {
            is PaymentState.PaymentSuccess -> {
                printTicketAndFinishOrder(
                    data = toState.orderPayResult.ticketData,
                    payAmountInfo = toState.payAmountInfo
                )
            }
            is PaymentState.PaymentError, is PaymentState.PaymentInQuery -> {
                // Both a hard error and an unknown result that still needs querying play the
                // failure sound.
                soundUtil.playFailure()
            }
            else -> {

            }
        }
        // StateFlow ignores an assignment equal to the current value, so re-entering an equal
        // state does not notify observers again.
        paymentStateFlow.value = toState
    }

    private fun doPaymentSideEffect(sideEffect: PaymentSideEffect) {
        when (sideEffect) {
            is PaymentSideEffect.CreatePaymentSlip -> {
                placeOrderIfNeed(sideEffect)
            }
            is PaymentSideEffect.Pay -> {
                pay(sideEffect)
            }
            is PaymentSideEffect.RefreshPayment -> {
                paymentQuery(sideEffect)
            }
            is PaymentSideEffect.QueryAndCancelOrder -> {
                paymentQueryCancelOrder(sideEffect)
            }
            is PaymentSideEffect.CancelPayment -> {
                cancelMealOrder(sideEffect.orderData)
            }
        }
    }

    /**
     * 向状态机发送事件
     *
     */
    internal fun safeTransition(event: PaymentEvent) {
        // Results arrive on IO coroutines, but every transition is run on the main dispatcher,
        // which keeps transitions from running concurrently. Main.immediate runs at once without
        // re-posting when the caller is already on the main thread.
        coroutineScope.launch(Dispatchers.Main.immediate) {
            stateMachine.transition(event)
        }
    }

    fun destroy() {
        // After cancellation, any later safeTransition or handler launch creates an
        // already-cancelled coroutine whose body never runs. The channels are not closed.
        coroutineScope.cancel()
    }

    fun observePaymentState(): MutableStateFlow<PaymentState> {
        // Hands out the backing mutable flow itself, not a read-only view.
        return paymentStateFlow
    }

    fun scanCode(code: String, reader: Reader) {
        // While the PosRouter overlay is showing, a scan is decoded and treated as keyboard input
        // for that overlay, and the payment flow never sees it.
        if (PosRouter.isShowing.value) {
            PosRouter.onKeyboardInput(reader.decode(code))
            return
        }
        safeTransition(PaymentEvent.ScanCode(ScanCodeData(code, reader), cartInfo))
    }

    fun confirmPayAmountInfo() {
        safeTransition(PaymentEvent.ConfirmPayAmountInfo)
    }

    fun refreshResult() {
        safeTransition(PaymentEvent.Retry)
    }

    /**
     * The delay is in milliseconds. Fixed-amount mode resets the state machine with Finish and
     * then emits the amount if one is known. Dynamic mode signals the UI to finish and empties the
     * cart.
     */
    fun finishOrder(delay: Long = 0, payAmountInfo: PayAmountInfo? = null) {
        coroutineScope.launch(appCoroutineDispatchers.io) {
            delay(delay)
            if (orderMode == OrderMode.FixedAmount) {
                safeTransition(PaymentEvent.Finish(cartInfo))
                payAmountInfo?.payAmount?.let {
                    paySuccessChannel.send(it)
                }
            } else {
                paymentFinishChannel.send(true)
                shopOrderRepositories.clearCart()
            }
        }
    }

    private fun placeOrderIfNeed(
        slip: PaymentSideEffect.CreatePaymentSlip
    ) {
        // Runs on IO because order placement and slip creation are network calls.
        coroutineScope.launch(appCoroutineDispatchers.io) {

            // A slip that already carries order data is a retry, so only a new payment slip is
            // created and the order is not placed twice.
            slip.orderData?.let {
                // 再次创建创建缴费记录，不用再次下单
                createPaymentSlip(it, cartInfo, slip.scanCodeData, slip.surchargeRecordID)
                return@launch
            }

            // 下单
            val dishBlankets = cartInfo.dishBlankets.values
            // Merges every per-key dish list into one list. For example, two keys holding 2 and 3
            // dishes give 5 order products.
            val dishBlanket = dishBlankets.flatten()
            val result = orderService.placeOrder(
                dishList = dishBlanket.map { it.toOrderProduct() },
                orderType = orderMode.convert2OrderType(),
                discount = -1
            )
            // A newly placed order has no surcharge record yet, so null is passed. Failures go
            // through the OrderData overload of handlePayResult.
            handlePayResult(result = result, success = { order ->
                createPaymentSlip(
                    orderData = order,
                    cartInfo,
                    scanCodeData = slip.scanCodeData,
                    surchargeRecordID = null
                )
            })
        }
    }

    fun cancelOrder() {
        // Only fixed-amount mode hands the cart back with the cancel event.
        val info = if (orderMode == OrderMode.FixedAmount) cartInfo else null
        safeTransition(PaymentEvent.TryCancelOrder(info))
    }

    private fun cancelMealOrder(orderData: OrderData?) {
        // This runs on the scope's Default dispatcher. The finish signal is sent before the server
        // call, so the UI leaves even if cancelling is slow or fails. A null order number skips
        // the server call.
        cancelJob = coroutineScope.launch {
            paymentFinishChannel.send(true)
            orderData?.orderNo?.let { orderService.cancelOrder(orderId = it) }
        }
    }

    /**
     * 创建缴费记录
     *
     */
    private fun createPaymentSlip(
        orderData: OrderData,
        cartInfo: CartInfo,
        scanCodeData: ScanCodeData,
        surchargeRecordID: String?
    ) = coroutineScope.launch(appCoroutineDispatchers.io) {
        // The price comes from the cart passed in, which every caller gives as the repository's
        // own cart.
        val payParams = newPayParams(
            orderData = orderData,
            reader = scanCodeData.reader,
            code = scanCodeData.code,
            price = cartInfo.priceInfo.totalPrice
        )
        paymentService.createPaymentSlip(
            payParams = payParams, surchargeRecordID = surchargeRecordID
        ).onSuccess {
            // The amounts shown to the user are derived from the slip result together with the
            // cart.
            safeTransition(
                PaymentEvent.NotifyCreatePaymentSlipSuccess(
                    result = it,
                    orderData = orderData,
                    payAmountInfo = it.obtainPaymentAmountInfo(cartInfo)
                )
            )
        }.onFailure {
            // A required amount confirmation arrives as a failure but is not an error. The slip
            // result travels with the event so the machine can wait for confirmPayAmountInfo.
            if (it is PaymentException.NeedToConfirmPaymentAmountException) {
                // 需要确认价格
                safeTransition(
                    PaymentEvent.NotifyNeedConfirmPayAmount(
                        orderData = orderData,
                        payAmountInfo = it.createPaymentSlipResult.obtainPaymentAmountInfo(cartInfo),
                        createPaymentSlipResult = it.createPaymentSlipResult
                    )
                )
                // Returning here keeps the confirmation case from also being reported as an error.
                return@onFailure
            }
            handlePaymentError(it, orderData)
        }
    }

    /**
     * 真正的支付
     */
    private fun pay(
        sideEffect: PaymentSideEffect.Pay
    ) = coroutineScope.launch(appCoroutineDispatchers.io) {
        val orderData = sideEffect.orderData
        // Unlike paymentQuery, this reads the price from the repository's cart and not from the
        // side effect.
        val dishBlanket = cartInfo.priceInfo.totalPrice
        val payParams = newPayParams(
            orderData = orderData,
            reader = sideEffect.scanCodeData.reader,
            code = sideEffect.scanCodeData.code,
            price = dishBlanket
        )
        // The slip result from the earlier step is passed on so the payment refers to that slip.
        val createPaymentSlipResult = sideEffect.createPaymentSlipResult
        val orderType = orderMode.convert2OrderType()
        val result = paymentService.pay(
            payParams = payParams,
            createPaymentSlipResult = createPaymentSlipResult,
            orderType = orderType
        )
        handlePayResult(result = result, orderData = sideEffect.orderData)
    }

    private fun newPayParams(
        orderData: OrderData,
        reader: Reader,
        code: String,
        price: Long
    ): PayParams {
        return PayParams(
            order = orderData,
            pay = PayInfo(
                reader = reader,
                code = code,
                price = price,
            ),
        )
    }

    /**
     * Handles order-placement results. The caller decides what happens on success, and any failure
     * becomes NotifyError with null order data.
     */
    private fun handlePayResult(
        result: Result<OrderData>,
        success: (OrderData) -> Unit
    ) {
        result.onSuccess {
            success(it)
        }
        result.onFailure {
            // An invalid meal plan also starts a separate coroutine that refreshes the menu
            // calendars. The error is reported without waiting for it.
            if (it is PlaceOrderException && it.errorType is PlaceOrderErrorType.InvalidMealPlan) {
                coroutineScope.launch(appCoroutineDispatchers.io) {
                    // 方案失效时刷新菜单日历
                    manageShopsRepositories.fetchShopsMenuCalendars()
                }
            }
            val humanReadableMessage = it.obtainHumanReadableMessage(context)
            // The readable message is wrapped in a new Throwable whose cause is the original, so
            // the original stays available.
            safeTransition(
                PaymentEvent.NotifyError(
                    orderData = null,
                    throwable = Throwable(humanReadableMessage, it)
                )
            )
        }
    }

    /**
     * Handles pay and query results for an order that already exists, so the order data is always
     * attached to the resulting event.
     */
    private fun handlePayResult(result: Result<OrderPayResult>, orderData: OrderData) {
        result.onSuccess { payResult ->
            safeTransition(
                PaymentEvent.NotifySuccess(
                    result = payResult,
                    orderData = orderData
                )
            )
        }
        result.onFailure {
            handlePaymentError(it, orderData)
        }
    }

    private fun printTicket(ticketData: TicketData) {
        // Counts map as follows: ONE prints the user ticket, TWO adds a Ticket2 per ticket order,
        // and THREE adds both Ticket2 and Ticket3 per order. For example, THREE with 2 ticket
        // orders gives 1 + 2 + 2 = 5 prints. NONE prints nothing.
        when (deviceSettingsGroup.getPrinterTicketCount()) {
            PrinterTicketCount.ONE -> {
                userTicketPrinter.print(ticketData = ticketData)
            }
            PrinterTicketCount.TWO -> {
                userTicketPrinter.print(ticketData = ticketData)
                ticketData.ticketOrders.forEach { ticketOrder ->
                    ticket2Printer.print(ticketOrder = ticketOrder)
                }
            }
            PrinterTicketCount.THREE -> {
                userTicketPrinter.print(ticketData = ticketData)
                ticketData.ticketOrders.forEach { ticketOrder ->
                    ticket2Printer.print(ticketOrder = ticketOrder)
                    ticket3Printer.print(ticketOrder = ticketOrder)
                }
            }
            PrinterTicketCount.NONE -> {}
        }
    }

    /**
     * 二次查询支付结果
     */
    private fun paymentQuery(
        sideEffect: PaymentSideEffect.RefreshPayment
    ) = coroutineScope.launch(appCoroutineDispatchers.io) {
        // The price is taken from the cart carried by the side effect.
        val payParams = newPayParams(
            orderData = sideEffect.orderData,
            reader = sideEffect.scanCodeData.reader,
            code = sideEffect.scanCodeData.code,
            price = sideEffect.cartInfo.priceInfo.totalPrice
        )
        val result = paymentService.refreshPaymentResult(
            payParams = payParams,
            createPaymentSlipResult = sideEffect.createPaymentSlipResult
        )
        // Goes through the same handler as pay, so an unknown result can lead to NotifyNoResult
        // again and another query.
        handlePayResult(result, sideEffect.orderData)
    }

    private fun paymentQueryCancelOrder(
        sideEffect: PaymentSideEffect.QueryAndCancelOrder
    ) = coroutineScope.launch(appCoroutineDispatchers.io) {
        val payParams = newPayParams(
            orderData = sideEffect.orderData,
            reader = sideEffect.scanCodeData.reader,
            code = sideEffect.scanCodeData.code,
            price = sideEffect.cartInfo.priceInfo.totalPrice
        )
        // A success here means the payment went through after all, so the machine is told the
        // order was already paid instead of being cancelled.
        val result = paymentService.confirmCancelOrderService(
            payParams = payParams,
            createPaymentSlipResult = sideEffect.createPaymentSlipResult
        )
        result.onSuccess {
            safeTransition(
                PaymentEvent.CancelOrderAlreadyPaid(
                    result = it,
                    orderData = sideEffect.orderData
                )
            )
        }
        // Any failure sends PaymentQueryCancelOrder with null, and the error itself is dropped.
        if (result.isFailure) {
            safeTransition(PaymentEvent.PaymentQueryCancelOrder(null))
        }
    }

    private fun printTicketAndFinishOrder(data: TicketData, payAmountInfo: PayAmountInfo?) {
        soundUtil.playSuccess()
        printTicket(data)
        // The UI waits 1000 ms in fixed-amount mode and 3000 ms otherwise before the finish
        // signal.
        finishOrder(
            delay = if (orderMode == OrderMode.FixedAmount) 1000 else 3000,
            payAmountInfo = payAmountInfo
        )
    }

    private fun handlePaymentError(it: Throwable, orderData: OrderData) {
        // An unknown payment result keeps the original exception so the machine can query again.
        // Every other error is wrapped with a readable message, and the original is kept as the
        // cause.
        val event = if (it is PaymentException.NeedToQueryException) {
            // 支付结果未知，需要查询
            PaymentEvent.NotifyNoResult(
                orderData = orderData, throwable = it
            )
        } else {
            // 支付异常
            PaymentEvent.NotifyError(
                orderData = orderData, throwable = Throwable(
                    it.obtainHumanReadableMessage(context), it
                )
            )
        }
        safeTransition(event)
    }

    private fun OrderMode.convert2OrderType(): OrderType {
        // Maps each order mode to the order type sent when placing and paying orders.
        return when (orderMode) {
            OrderMode.DynamicAmount -> OrderType.CafeteriaCustom
            OrderMode.FixedAmount -> OrderType.CafeteriaFixed
        }
    }
}
