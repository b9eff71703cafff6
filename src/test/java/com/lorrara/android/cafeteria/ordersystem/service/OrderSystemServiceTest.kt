/*
 * Builds the order system the way the app does, on a RemoteServiceFactory that talks to
 * StandInServer, then places orders and pays, cancels and queries them. Each test checks both the
 * typed Result and the order and balance state the server keeps. Before each test, setUp resets
 * that state and seeds a session for the token tok, and it writes the same token and cafeteria id
 * 1001 into SettingRecord. Payments make a slip first and then pay, either through payByCode or
 * step by step when a test needs to see one step fail. payer and orderStatus read balances and
 * order states straight from the server's JSON state, and onIo is used for the checkout payments.
 */
package com.lorrara.android.cafeteria.ordersystem.service

import android.app.Application
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderPaymentMode
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderType
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.logger.MCSimpleLoggerConfigBuilder
import com.lorrara.android.cafeteria.network.basic.AppParams
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.network.basic.buildRemoteServiceFactory
import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.generateDefaultConfigJson
import com.lorrara.android.cafeteria.ordersystem.orderdish.MenuInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.NO_DISCOUNT
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.RestaurantInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.createOrderDishByPrice
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.service.core.PaymentMethod
import com.lorrara.android.cafeteria.ordersystem.service.di.OrderSystemService
import com.lorrara.android.cafeteria.ordersystem.service.di.OrderSystemServiceExtraInfo
import com.lorrara.android.cafeteria.ordersystem.service.order.CancelOrderErrException
import com.lorrara.android.cafeteria.ordersystem.service.order.PaidOrderException
import com.lorrara.android.cafeteria.ordersystem.service.order.PlaceOrderErrorType
import com.lorrara.android.cafeteria.ordersystem.service.order.PlaceOrderException
import com.lorrara.android.cafeteria.ordersystem.service.order.mapper.OrderData
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentException
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.OrderPayResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.PayInfo
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.PayParams
import com.lorrara.android.cafeteria.projecttype.ProjectType
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.statemachine.obtainPaymentAmountInfo
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.user.UserService
import com.lorrara.checkout.android.identity.android.Reader
import com.lorrara.checkout.android.identity.sdk.CheckoutIdentitySDK
import com.lorrara.checkout.core.sdk.IdentityRequestAuthentication
import com.lorrara.checkout.sdk.CheckoutSDK
import com.lorrara.checkout.sdk.checkoutSdkParam
import com.lorrara.test.StandInServer
import com.lorrara.test.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The order system as the app builds it (OrderSystemModule) against the stand-in order and payment
 * servers (stubs/server/routes_order.py, payers of stubs/server/data.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderSystemServiceTest {
    private val application = RuntimeEnvironment.getApplication()
    private val logger = MCLogger(MCSimpleLoggerConfigBuilder())
    /**
     * The one record that setUp writes the token and cafeteria id into, shared by the factory, the
     * order system and the user service.
     */
    private val settingRecord = SettingRecord(application)
    /**
     * Set in setUp only after the server state is seeded; reading either field earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var factory: RemoteServiceFactory
    private lateinit var orderSystem: OrderSystemService

    /**
     * Getters, so both always read the services of the orderSystem that setUp built for the
     * current test.
     */
    private val orderService get() = orderSystem.orderService
    private val paymentService get() = orderSystem.paymentService

    @Before
    fun setUp() {
        // Drops whatever an earlier test changed, so every test starts from the same server state.
        StandInServer.reset()
        // Seeds a session for the token "tok", the same token that the settings receive on the
        // next line.
        StandInServer.putState("sessions", """{"tok": {"account": "zhangwei", "expiresAt": 9999999999999}}""")
        // useCheckout passes the same pair, "Bearer tok", to the identity SDK.
        settingRecord.mcSystemSettingsGroup.apply { tokenPrefix = "Bearer"; accessToken = "tok" }
        // Cafeteria 1001 is also the id that useCheckout seeds on the server and passes to
        // CheckoutIdentitySDK.
        settingRecord.cafeteriaSettingsGroup.cafeteriaId = "1001"
        factory = RemoteServiceFactory(
            application.buildRemoteServiceFactory(
                logger, false, AppParams(ProjectType.MctMobile, "main", "0.50.0"), settingRecord, MCTrueTime(logger),
            ) {
                // Sets a single kotlinx serialization JSON converter for the services' requests
                // and responses.
                converterFactories = listOf(generateDefaultConfigJson().asConverterFactory("application/json".toMediaType()))
            },
        )
        // Face verification is off, and the same factory and SettingRecord also back the SSO user
        // service.
        orderSystem = OrderSystemService.invoke(
            application = application,
            remoteServiceFactory = factory,
            settingRecord = settingRecord,
            mcLogger = logger,
            extraInfo = OrderSystemServiceExtraInfo(ProjectType.MctMobile) {},
            mcTrueTime = MCTrueTime(logger),
            userService = UserService.createSsoUserService(logger, settingRecord, factory),
            canUseFaceVerify = false,
        )
    }

    /** An amount-priced dish of 一楼中餐自选's lunch, as the dynamic-amount order makes it. */
    private fun priceDish(price: Long, planId: Long = 30012) =
        createOrderDishByPrice(MenuInfo(planId, 40012), RestaurantInfo("7300000002001"), 1, price, NO_DISCOUNT)

    /**
     * Returns the Result instead of throwing, so tests can either getOrThrow or inspect the
     * failure.
     */
    private fun placeOrder(vararg dishes: OrderProduct) = runBlocking {
        orderService.placeOrder(dishList = dishes.toList(), orderType = OrderType.CafeteriaCustom, discount = -1)
    }

    /**
     * Every payment claims 1250 whatever the order holds, which matches the single 1250 dish that
     * each paying test orders; the reader defaults to Reader10H10D.
     */
    private fun payParams(order: OrderData, code: String, reader: Reader = Reader.Reader10H10D) =
        PayParams(order = order, pay = PayInfo(reader = reader, code = code, price = 1250))

    /** Slip, then pay, as PaymentRepositories does for a scanned code. */
    private fun payByCode(params: PayParams, method: PaymentMethod = PaymentMethod.Normal) = runBlocking {
        // pay takes the slip as input, so the slip must be made first; getOrThrow means a slip
        // failure is thrown here instead of being returned in the Result.
        val slip = paymentService.createPaymentSlip(params, method, surchargeRecordID = null).getOrThrow()
        paymentService.pay(params, slip, method)
    }

    /**
     * Takes the first entry whose fields include one equal to id, whether that field is a card
     * number, a code or a face id, and reads its balance; payer("paymentCards", "A1B2C3D4")
     * matches on cardNo.
     */
    private fun payer(key: String, id: String): Long = Json.parseToJsonElement(StandInServer.state(key)).jsonArray
        .map { it.jsonObject }.first { it.values.any { v -> v.jsonPrimitive.content == id } }["balance"]!!.jsonPrimitive.long

    /**
     * Throws NoSuchElementException when no order on the server has that number.
     */
    private fun orderStatus(orderNo: String) = Json.parseToJsonElement(StandInServer.state("orders")).jsonArray
        .map { it.jsonObject }.first { it["orderNo"]!!.jsonPrimitive.content == orderNo }["status"]!!.jsonPrimitive.content

    @Test
    fun placedOrderIsPaidByCardAndThenRefusesCancel() {
        // Without useCheckout the order comes back in Default mode; after useCheckout it comes
        // back in Checkout mode.
        val order = placeOrder(priceDish(1250)).getOrThrow()
        assertEquals(OrderPaymentMode.Default, order.paymentMode)

        // 周杰's card A1B2C3D4, typed out in decimal by the keyboard card reader
        val result = payByCode(payParams(order, "2712847316")).getOrThrow()

        // Paying 1250 leaves 10750 on the card, seen both in the ticket's single account and in
        // the server's card record; the one ticket order and its one product carry the 1250.
        assertTrue(result.isMemberPay)
        val ticket = result.ticketData
        assertEquals(3, ticket.payStatus)
        assertEquals(1250, ticket.pay)
        assertEquals(10750, ticket.accounts!!.single().balance!!.amount)
        assertEquals("一楼中餐自选", ticket.ticketOrders.single().restaurantName)
        assertEquals(1250, ticket.ticketOrders.single().products.single().useToPayCent)
        assertEquals(10750, payer("paymentCards", "A1B2C3D4"))

        // Cancelling a paid order fails with PaidOrderException carrying the server's message, and
        // the order stays PAID.
        val cancel = runBlocking { orderService.cancelOrder(orderId = order.orderNo) }.exceptionOrNull()
        assertTrue(cancel is PaidOrderException)
        assertEquals("订单已支付，无法取消", cancel!!.message)
        assertEquals("PAID", orderStatus(order.orderNo))
    }

    @Test
    fun placeOrderErrorsAreTyped() {
        // Plan 39999 is refused as InvalidMealPlan, and the message comes from the error type.
        val invalidPlan = placeOrder(priceDish(1000, planId = 39999)).exceptionOrNull() as PlaceOrderException
        assertTrue(invalidPlan.errorType is PlaceOrderErrorType.InvalidMealPlan)
        assertEquals("当前餐次已失效，请重新选择", invalidPlan.errorType.message)

        // With its product id swapped to 59999, the second dish makes the whole order fail as
        // DishChanged, and the error lists the restaurant id that priceDish uses.
        val removedDish = priceDish(800).let { it.updateProduct(it.product.copy(id = "59999")) }
        val dishChanged = placeOrder(priceDish(1000), removedDish).exceptionOrNull() as PlaceOrderException
        val errorType = dishChanged.errorType as PlaceOrderErrorType.DishChanged
        assertEquals(listOf("7300000002001"), errorType.dishChangedInfo.restaurantIds)
        // Neither refused order was stored, so the orders state is still an empty array.
        assertEquals("[]", StandInServer.state("orders"))
    }

    @Test
    fun refusedPaymentsLeaveTheOrderUnpaidAndCancellable() {
        val order = placeOrder(priceDish(1250)).getOrThrow()

        // The unknown code 999999 is refused by the order backend. The next code fails with the
        // low-balance message and keeps its 800, since 800 is below the 1250 claimed.
        val unknown = payByCode(payParams(order, "999999")).exceptionOrNull()
        assertTrue(unknown is PaymentException.OrderBackendException)
        assertEquals("付款码无效，请重新出示付款码", unknown!!.message)
        val lowBalance = payByCode(payParams(order, "134567890123456789")).exceptionOrNull()
        assertEquals("余额不足", lowBalance!!.message)
        assertEquals(800, payer("paymentCodes", "134567890123456789"))

        // Refused payments leave the order unpaid, so cancelling succeeds, and a later payment of
        // the cancelled order fails even with a funded code.
        assertTrue(runBlocking { orderService.cancelOrder(order.orderNo) }.isSuccess)
        assertEquals("CANCELLED", orderStatus(order.orderNo))
        assertEquals("订单已取消", payByCode(payParams(order, "286712345678901234")).exceptionOrNull()!!.message)
    }

    @Test
    fun pendingPaymentIsPolledThenRefreshed() {
        // Replaces paymentCodes with a single wallet of 35000 whose confirmSeconds of 4 is the
        // delay that readyAt mirrors below.
        StandInServer.putState(
            "paymentCodes",
            """[{"code": "286712345678901234", "owner": "王芳", "type": "wallet", "balance": 35000, "confirmSeconds": 4}]""",
        )
        val order = placeOrder(priceDish(1250)).getOrThrow()
        val params = payParams(order, "286712345678901234")
        val slip = runBlocking { paymentService.createPaymentSlip(params, surchargeRecordID = null) }.getOrThrow()
        // Measured just after the slip is made; the sleep below waits until 300 ms past it.
        val readyAt = System.currentTimeMillis() + 4_000

        // The device polls the pending ticket until the server tells it to stop (about 2 s)
        val pending = runBlocking { paymentService.pay(params, slip) }.exceptionOrNull()
        // While the payment is pending, pay fails with NeedToQueryException, the order is PAYING,
        // and neither confirmCancelOrderService nor cancelOrder can cancel it.
        assertTrue(pending is PaymentException.NeedToQueryException)
        assertEquals("PAYING", orderStatus(order.orderNo))
        assertTrue(runBlocking { paymentService.confirmCancelOrderService(params, slip) }.isFailure)
        assertTrue(runBlocking { orderService.cancelOrder(order.orderNo) }.exceptionOrNull() is CancelOrderErrException)

        // coerceAtLeast(0) keeps the sleep from going negative when pay has already taken longer
        // than the remaining wait, since Thread.sleep rejects negative times.
        Thread.sleep((readyAt - System.currentTimeMillis() + 300).coerceAtLeast(0))
        // Once the payment is confirmed, the refresh returns payStatus 3 and the wallet is
        // charged: 35000 - 1250 = 33750.
        val refreshed = runBlocking { paymentService.refreshPaymentResult(params, slip) }.getOrThrow()
        assertEquals(3, refreshed.ticketData.payStatus)
        assertEquals(33750, payer("paymentCodes", "286712345678901234"))
    }

    /** The cafeteria pays through the checkout server, with the SDKs set up as the app does. */
    private fun useCheckout() {
        // Seeds a cafeteria with checkoutMode on, so orders are placed in Checkout mode; its id
        // 1001 matches setUp's cafeteriaId.
        StandInServer.putState(
            "cafeteria",
            """{"id": 1001, "snowflakeID": 7300000001001, "name": "食堂", "settings": {"supportPayments": [1], "checkoutMode": true}}""",
        )
        // Both SDKs start from the same param, and the identity SDK gets the cafeteria id and the
        // token that setUp stored.
        val param = checkoutSdkParam()
        CheckoutSDK.init(application, param)
        CheckoutIdentitySDK.init(application, param, "1001", "CAFETERIA", IdentityRequestAuthentication("Bearer tok"), "zh-CN")
    }

    @Test
    fun checkoutSurchargeIsConfirmedBeforeTheSlipIsPaid() {
        useCheckout()
        // Adds a 200 surcharge for wallet payers to the first shop and leaves the other shops as
        // they were.
        val shops = Json.parseToJsonElement(StandInServer.state("shops")).jsonArray
        val surcharge = Json.parseToJsonElement("""{"name": "非职工附加费", "price": 200, "promptType": 2, "payerTypes": ["wallet"]}""")
        StandInServer.putState("shops", JsonArray(listOf(JsonObject(shops[0].jsonObject + ("surcharge" to surcharge))) + shops.drop(1)).toString())

        val order = placeOrder(priceDish(1250)).getOrThrow()
        assertEquals(OrderPaymentMode.Checkout, order.paymentMode)
        val params = payParams(order, "286712345678901234")

        // With no surcharge record, the slip is refused with NeedToConfirmPaymentAmountException,
        // whose slip result gives 1250 + 200 = 1450 to pay and shows the surcharge.
        val confirm = runBlocking { paymentService.createPaymentSlip(params, surchargeRecordID = null) }.exceptionOrNull()
        val toConfirm = (confirm as PaymentException.NeedToConfirmPaymentAmountException).createPaymentSlipResult
        val amountInfo = toConfirm.obtainPaymentAmountInfo(CartInfo())
        assertEquals(1450, amountInfo.payAmount)
        assertTrue(amountInfo.showSurchargeAmount)

        // The second slip request passes the record id from the refused one and succeeds, and pay
        // then runs through onIo.
        val recordId = toConfirm.paymentSlipData.surcharge!!.surchargeRecordID
        val slip = runBlocking { paymentService.createPaymentSlip(params, surchargeRecordID = recordId) }.getOrThrow()
        val result = onIo { paymentService.pay(params, slip) }.getOrThrow()

        // The ticket pays 1450, and the wallet goes from 35000 to 33550.
        assertEquals(1450, result.ticketData.pay)
        assertEquals(33550, payer("paymentCodes", "286712345678901234"))
        assertEquals("PAID", orderStatus(order.orderNo))
    }

    @Test
    fun checkoutWithARevokedSessionFailsAfterOneTokenRefresh() {
        useCheckout()
        val order = placeOrder(priceDish(1250)).getOrThrow()
        val params = payParams(order, "286712345678901234")
        // The slip is made while the session is still live, so only the pay step meets the emptied
        // sessions.
        val slip = runBlocking { paymentService.createPaymentSlip(params, surchargeRecordID = null) }.getOrThrow()

        // No refresh brings back a live session, so the checkout keeps refusing the token.
        StandInServer.putState("sessions", "{}")
        val refused = onIo { paymentService.pay(params, slip) }.exceptionOrNull()

        // The failure is used as the assertion message, and the wallet stays at 35000 because
        // nothing was charged.
        assertTrue(refused.toString(), refused is PaymentException.CheckoutSdkException)
        assertEquals(35000, payer("paymentCodes", "286712345678901234"))
    }

    @Test
    fun facePayThenOrderStatusQuery() {
        // Replaces paymentCards with a single card of 12000 that has a face id, so a Face payment
        // using that face id as its code charges this card.
        StandInServer.putState(
            "paymentCards",
            """[{"cardNo": "A1B2C3D4", "owner": "周杰", "type": "employeeCard", "balance": 12000, "faceId": "face-zhoujie"}]""",
        )
        val order = placeOrder(priceDish(1250)).getOrThrow()
        val statusService = orderSystem.getQueryOrderStatusService()
        // Before payment, the status query fails with the server's order-status message.
        val unpaid = runBlocking { statusService.queryOrderPaidAndTicket(order.orderNo) }.exceptionOrNull()
        assertEquals("订单状态异常", unpaid!!.message)

        val result = payByCode(payParams(order, "face-zhoujie"), PaymentMethod.Face).getOrThrow()
        assertTrue(result.isMemberPay)
        // 12000 - 1250 = 10750 is left on the card.
        assertEquals(10750, payer("paymentCards", "A1B2C3D4"))

        // After payment, the same query returns the ticket with payStatus 3 and this order as its
        // only ticket order.
        val paid = runBlocking { statusService.queryOrderPaidAndTicket(order.orderNo) }.getOrThrow()
        assertEquals(3, paid.payStatus)
        assertEquals(order.orderNo, paid.ticketOrders.single().orderNo)
    }

    /** Checkout answers on the main thread, so the call runs elsewhere while the main looper turns. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun onIo(block: suspend () -> Result<OrderPayResult>): Result<OrderPayResult> {
        // waitFor polls for up to 15 s for the call to complete; getCompleted then returns the
        // block's Result, and it throws if the call has not completed.
        val call = CoroutineScope(Dispatchers.IO).async { block() }
        waitFor(15_000) { call.isCompleted }
        return call.getCompleted()
    }
}
