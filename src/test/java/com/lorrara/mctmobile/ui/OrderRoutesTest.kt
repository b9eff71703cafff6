package com.lorrara.mctmobile.ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.lorrara.android.cafeteria.utils.TimeUtils
import com.lorrara.mctmobile.R
import com.lorrara.test.StandInServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From MainActivity: at 10:00, between breakfast and lunch, the cashier of 一楼中餐自选
 * opens the history from the closed order screen's bill icon; today's paid orders of the shop
 * are listed, an order's detail shows its products, refunds and info, and a refund by product
 * reaches the server and the detail.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = POS_SCREEN)
class OrderRoutesTest {
    @get:Rule
    val screen = AppScreen()

    private val paidAt = TimeUtils.midnight(System.currentTimeMillis()) + 9 * HOUR * 1000

    /**
     * A breakfast order paid by 王芳's code [minutes] after 9:00, as the stand-in's order endpoints
     * record it: 红烧肉 15.00 and two 米饭 at 4.00.
     */
    private fun order(id: Int, minutes: Int, shopId: Int = 2001, status: String = "PAID", refunds: String = "[]", riceRefunded: Int = 0): String {
        val payment = """{"method": "AUTHCODE", "code": "286712345678901234", "payer": "王芳", "amount": 2300,
            "balance": 32700, "paidAt": ${paidAt + minutes * 60_000L}}""".takeIf { status == "PAID" }
        return """{"id": $id, "orderNo": "2025010100$id", "cafeteriaId": "1001", "account": "zhangwei",
            "orderType": "CafeteriaCustom", "discount": -1, "paymentMode": "Default", "status": "$status",
            "amount": 2300, "createTime": ${paidAt - 10_000}, "tickets": [], "refunds": $refunds, "payment": $payment,
            "products": [${line("${id}1", shopId, "红烧肉", 1500, 1, 0)}, ${line("${id}2", shopId, "米饭", 400, 2, riceRefunded)}]}"""
    }

    private fun line(id: String, shopId: Int, name: String, price: Int, count: Int, refunded: Int) =
        """{"id": "$id", "productId": "0", "shopId": $shopId, "name": "$name", "unit": "份", "category": 0,
            "planId": "30011", "count": $count, "weight": null, "price": $price, "amount": ${price * count},
            "refundCount": $refunded}"""

    private val riceRefunded = order(5002, 10, refunds = """[{"amount": 400, "refundTime": ${paidAt + 3_600_000}}]""", riceRefunded = 1)

    private fun orderNo(id: Int) = screen.text(R.string.order_no, "2025010100$id")

    /** The history of 一楼中餐自选 over [orders], reached as the cashier reaches it. */
    private fun openHistory(vararg orders: String) {
        StandInServer.putState("orders", orders.joinToString(",", "[", "]"))
        screen.atShopHome("一楼中餐自选", 10 * HOUR)
        screen.tap(screen.text(R.string.amount_order))
        screen.waitForText(screen.text(R.string.shop_no_plan))
        screen.tapIcon(R.string.image_desc_bill)
        screen.waitForText(screen.text(R.string.order_history))
        // The list is queried half a second after its view model starts.
        screen.advance(500)
    }

    private fun openDetail(id: Int) {
        screen.tap(orderNo(id))
        screen.waitForText(screen.text(R.string.order_history_detail))
        screen.waitForText("红烧肉")
    }

    @Test
    fun theHistoryListsTodaysPaidOrdersOfTheShop() {
        openHistory(order(5001, 0), riceRefunded, order(5003, 20, shopId = 2002), order(5004, 30, status = "UNPAID"))
        screen.waitForText(orderNo(5002))
        screen.compose.onNodeWithText(orderNo(5001)).assertIsDisplayed()
        screen.compose.onNodeWithText(TimeUtils.formatDate(paidAt)).assertIsDisplayed()
        screen.compose.onAllNodesWithText("23.00").assertCountEquals(2)
        screen.compose.onAllNodesWithText(screen.text(R.string.has_been_refund)).assertCountEquals(1)
        screen.compose.onNodeWithText(orderNo(5003)).assertDoesNotExist()
        screen.compose.onNodeWithText(orderNo(5004)).assertDoesNotExist()
    }

    @Test
    fun theDetailShowsProductsRefundsAndOrderInfo() {
        openHistory(riceRefunded)
        openDetail(5002)
        screen.compose.onNodeWithText("米饭").assertIsDisplayed()
        screen.compose.onNodeWithText(screen.text(R.string.refund_count, "1")).assertIsDisplayed()
        screen.compose.onNodeWithText(screen.text(R.string.order_refund_record_title)).assertIsDisplayed()
        screen.compose.onNodeWithText(TimeUtils.formatTime(paidAt + 3_600_000)).assertIsDisplayed()
        screen.compose.onNodeWithText("20250101005002").assertIsDisplayed()
        screen.button(screen.text(R.string.order_refund)).assertIsEnabled()
    }

    @Test
    fun aRefundByProductReachesTheServerAndTheDetail() {
        openHistory(order(5001, 0))
        openDetail(5001)
        screen.button(screen.text(R.string.order_refund)).performClick()

        screen.waitForText(screen.text(R.string.order_refund_title))
        screen.button(screen.text(R.string.order_refund_confirm)).assertIsNotEnabled()
        screen.tap("红烧肉")
        screen.button(screen.text(R.string.order_refund_confirm)).assertIsEnabled().performClick()

        // Back in the history, which keeps its page until pulled down; then the refund shows
        // there, and in the order's detail.
        screen.waitForText(screen.text(R.string.order_history), 30_000)
        val orders = StandInServer.state("orders")
        assertTrue(orders, Regex("\"refunds\": ?\\[\\{\"amount\": ?1500").containsMatchIn(orders))
        screen.compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        screen.waitForText(screen.text(R.string.has_been_refund))
        openDetail(5001)
        screen.waitForText(screen.text(R.string.refund_all))
        screen.compose.onNodeWithText(screen.text(R.string.order_refund_record_title)).assertIsDisplayed()
    }
}
