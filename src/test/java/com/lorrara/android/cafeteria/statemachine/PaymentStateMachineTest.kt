/*
 * Drives PaymentStateMachine with cashier events and with the results of the side effects it asks
 * for, and checks each resulting state and requested side effect. machine() builds a machine
 * through MCLogger.initPaymentState with a listener that appends every transition to the shared
 * transitions list. send() fires one event and reads back the transition it added. The four tests
 * cover a scan-pay success, a surcharge confirmation, an error that is retried or cancelled, and
 * an unknown result that is queried before cancelling.
 */
package com.lorrara.android.cafeteria.statemachine

import android.app.Application
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderPaymentMode
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.logger.MCSimpleLoggerConfigBuilder
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.PriceInfo
import com.lorrara.android.cafeteria.ordersystem.service.order.mapper.OrderData
import com.lorrara.android.cafeteria.ordersystem.service.payment.checkout.PaymentSlipData
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.OrderPayResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.CreatePaymentSlipResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.OrderPayPrice
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.PayAmountInfo
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.Surcharge
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.SurchargePromptType
import com.lorrara.android.cafeteria.printer.ticket.data.TicketData
import com.lorrara.android.cafeteria.statemachine.PaymentState.CreatingPaymentSlip
import com.lorrara.android.cafeteria.statemachine.PaymentState.NeedConfirmPayAmountInfo
import com.lorrara.android.cafeteria.statemachine.PaymentState.Paying
import com.lorrara.android.cafeteria.statemachine.PaymentState.PaymentCanceling
import com.lorrara.android.cafeteria.statemachine.PaymentState.PaymentError
import com.lorrara.android.cafeteria.statemachine.PaymentState.PaymentInQuery
import com.lorrara.android.cafeteria.statemachine.PaymentState.PaymentPending
import com.lorrara.android.cafeteria.statemachine.PaymentState.PaymentSuccess
import com.lorrara.checkout.android.identity.android.Reader
import com.lorrara.checkout.android.identity.android.model.IdentityInfo
import com.lorrara.checkout.android.identity.android.model.SourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The payment state machine driven the way PaymentRepositories drives it: cashier events, and the
 * results of the side effects it asks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentStateMachineTest {
    /**
     * With no surcharge the amount to pay comes from this cart's total of 1250.
     */
    private val cart = CartInfo(totalCount = 1, unCorrectPriceInfo = PriceInfo(totalPrice = 1250))
    private val order = OrderData("20250101000001", OrderPaymentMode.Default)
    private val scan = ScanCodeData("286712345678901234", Reader.Reader10H10D)
    private val slip = CreatePaymentSlipResult(PaymentSlipData("S1"), IdentityInfo("u", "1001", SourceType.PAYMENT))
    /**
     * The one result used both for a normal success and for a cancel that finds the order already
     * paid.
     */
    private val paid = OrderPayResult(false, TicketData(payStatus = 3, pay = 1250))
    private val error = Throwable("余额不足")
    /**
     * JUnit creates a fresh test instance for each test method, so this list starts empty in every
     * test and collects the transitions of every machine that test builds.
     */
    private val transitions = mutableListOf<PaymentTransition>()

    /**
     * When fixedAmount is true, finishing or a cancel that needs no payment returns to
     * PaymentPending(null, cart). Passing start lets a test resume from a state it captured
     * earlier.
     */
    private fun machine(fixedAmount: Boolean, start: PaymentState = PaymentPending(null, cart)) =
        MCLogger(MCSimpleLoggerConfigBuilder()).initPaymentState(start, fixedAmount) { transitions += it }

    /**
     * Returns null when the event made no transition, when it made more than one, and when the
     * single transition has no side effect. Tests that must tell these cases apart also check
     * transitions.size or state.
     */
    private fun PaymentStateMachine.send(event: PaymentEvent): PaymentSideEffect? {
        val before = transitions.size
        transition(event)
        return transitions.drop(before).singleOrNull()?.sideEffect
    }

    private fun paying(machine: PaymentStateMachine) {
        machine.send(PaymentEvent.ScanCode(scan, cart))
        machine.send(PaymentEvent.NotifyCreatePaymentSlipSuccess(slip, order, slip.obtainPaymentAmountInfo(cart)))
    }

    @Test
    fun scanPaySucceedsThenFixedAmountWaitsForTheNextPayer() {
        val machine = machine(fixedAmount = true)

        // The first scan has neither a placed order nor a surcharge reference, so both of those
        // CreatePaymentSlip arguments are null.
        assertEquals(PaymentSideEffect.CreatePaymentSlip(null, scan, null), machine.send(PaymentEvent.ScanCode(scan, cart)))
        assertEquals(CreatingPaymentSlip(cart, scan, null), machine.state)
        val amount = slip.obtainPaymentAmountInfo(cart)
        // The slip has no surcharge, so payAmount equals the cart's 1250 and the other fields keep
        // their defaults.
        assertEquals(PayAmountInfo(payAmount = 1250), amount)
        assertEquals(PaymentSideEffect.Pay(order, scan, slip), machine.send(PaymentEvent.NotifyCreatePaymentSlipSuccess(slip, order, amount)))

        // A second scan while paying is no transition
        machine.send(PaymentEvent.ScanCode(scan, cart))
        // The scan and the slip success made two transitions, so a count still at 2 proves that
        // the extra scan was ignored.
        assertEquals(2, transitions.size)
        assertTrue(machine.state is Paying)

        // The move to PaymentSuccess carries no side effect. The next assertion confirms that the
        // null returned here does come from a transition.
        assertNull(machine.send(PaymentEvent.NotifySuccess(paid, order)))
        assertEquals(PaymentSuccess(order, cart, scan, slip, amount, paid), machine.state)
        machine.send(PaymentEvent.Finish(cart))
        assertEquals(PaymentPending(null, cart), machine.state)

        // Leaving after a success cancels nothing: the order is paid
        paying(machine)
        machine.send(PaymentEvent.NotifySuccess(paid, order))
        // After a success, TryCancelOrder still yields CancelPayment, but with a null order, and
        // the machine goes back to PaymentPending.
        assertEquals(PaymentSideEffect.CancelPayment(null), machine.send(PaymentEvent.TryCancelOrder(cart)))
        assertEquals(PaymentPending(null, cart), machine.state)
    }

    @Test
    fun confirmedSurchargeRecreatesTheSlipForThePlacedOrder() {
        // A surcharge with reference "R1" and amount 200 on an order price of 1250.
        val surcharge = Surcharge("R1", 200, OrderPayPrice(1250, false), SurchargePromptType.HARD, emptyList())
        val toConfirm = slip.copy(paymentSlipData = PaymentSlipData(surcharge = surcharge))
        val amount = toConfirm.obtainPaymentAmountInfo(cart)
        // The surcharge of 200 is added to the cart's 1250, giving 1450, and it is flagged to be
        // shown.
        assertEquals(PayAmountInfo(payAmount = 1450, surchargeAmount = 200, showSurchargeAmount = true), amount)
        val machine = machine(fixedAmount = false)
        machine.send(PaymentEvent.ScanCode(scan, cart))

        // The request for confirmation only changes the state. The machine keeps the order, the
        // slip and the amount until the cashier confirms.
        assertNull(machine.send(PaymentEvent.NotifyNeedConfirmPayAmount(order, amount, toConfirm)))
        assertEquals(NeedConfirmPayAmountInfo(order, cart, scan, toConfirm, amount), machine.state)
        // Confirming recreates the slip for the order that was already placed, and passes the
        // surcharge reference taken from the slip.
        assertEquals(PaymentSideEffect.CreatePaymentSlip(order, scan, "R1"), machine.send(PaymentEvent.ConfirmPayAmountInfo))
        assertEquals(CreatingPaymentSlip(cart, scan, order), machine.state)
    }

    @Test
    fun failedPaymentIsRetriedOnTheSameOrderOrCancelsIt() {
        val machine = machine(fixedAmount = false)
        paying(machine)

        machine.send(PaymentEvent.NotifyError(order, error))
        assertEquals(PaymentError(order, cart, error), machine.state)
        // In PaymentError a new scan recreates the slip for the failed order instead of starting
        // without one.
        assertEquals(PaymentSideEffect.CreatePaymentSlip(order, scan, null), machine.send(PaymentEvent.ScanCode(scan, cart)))
        machine.send(PaymentEvent.NotifyError(null, error))
        // An error reported with a null order keeps the order from the earlier error.
        assertEquals(PaymentError(order, cart, error), machine.state)

        // TryCancelOrder(null) in PaymentError cancels the order the error state remembers.
        assertEquals(PaymentSideEffect.CancelPayment(order), machine.send(PaymentEvent.TryCancelOrder(null)))
        assertEquals(PaymentCanceling(order, cart), machine.state)
    }

    @Test
    fun unknownResultIsQueriedAndCheckedBeforeCancelling() {
        val machine = machine(fixedAmount = false)
        paying(machine)
        machine.send(PaymentEvent.NotifyNoResult(order, error))
        // The cast fails the test unless NotifyNoResult led to PaymentInQuery. The captured state
        // is reused further down.
        val inQuery = machine.state as PaymentInQuery

        // Retry asks to refresh the payment with the same order, scan, cart and slip, and returns
        // to Paying.
        assertEquals(PaymentSideEffect.RefreshPayment(order, scan, cart, slip), machine.send(PaymentEvent.Retry))
        assertTrue(machine.state is Paying)
        machine.send(PaymentEvent.NotifyNoResult(order, error))
        // Cancelling from PaymentInQuery asks for a query first. PaymentCanceling keeps the query
        // state so that an already-paid answer can rebuild PaymentSuccess with its amount.
        assertEquals(PaymentSideEffect.QueryAndCancelOrder(order, scan, cart, slip), machine.send(PaymentEvent.TryCancelOrder(null)))
        assertEquals(PaymentCanceling(order, cart, inQuery), machine.state)
        // Paid after all
        machine.send(PaymentEvent.CancelOrderAlreadyPaid(paid, order))
        assertEquals(PaymentSuccess(order, cart, scan, slip, inQuery.payAmountInfo, paid), machine.state)

        // Not paid: a fixed-amount payment cancels the order and waits for the next payer
        val fixed = machine(fixedAmount = true, start = inQuery)
        fixed.send(PaymentEvent.TryCancelOrder(cart))
        // Once the query answers PaymentQueryCancelOrder(null), the machine asks to cancel the
        // order and, because the amount is fixed, returns to PaymentPending.
        assertEquals(PaymentSideEffect.CancelPayment(order), fixed.send(PaymentEvent.PaymentQueryCancelOrder(null)))
        assertEquals(PaymentPending(null, cart), fixed.state)
    }
}
