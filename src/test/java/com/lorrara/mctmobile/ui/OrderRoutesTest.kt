package com.lorrara.mctmobile.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lorrara.android.cafeteria.utils.TimeUtils
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.Screen
import com.lorrara.test.StandInServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J10-J12: today's paid order of the shop in its history, its detail (amount, products and their
 * refunded counts, refund records, order info), and a refund by product, which the history and the
 * server then show.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = POS_SCREEN)
class OrderRoutesTest {
    @get:Rule
    val screen = AppScreen()

    private val paidAt = TimeUtils.midnight(System.currentTimeMillis()) + 11 * HOUR * 1000

    /**
     * One dynamic-amount order of 一楼中餐自选 paid at 11:00 by 王芳's code, as the stand-in's order
     * endpoints record it: 红烧肉 15.00 and two 米饭 at 4.00.
     */
    private fun order(refunds: String = "[]", riceRefunded: Int = 0) = """
        [{"id": 5001, "orderNo": "202501010001", "cafeteriaId": "1001", "account": "zhangwei",
          "orderType": "CafeteriaCustom", "discount": -1, "paymentMode": "Default", "status": "PAID",
          "amount": 2300, "createTime": ${paidAt - 10_000}, "tickets": [], "refunds": $refunds,
          "payment": {"method": "AUTHCODE", "code": "286712345678901234", "payer": "王芳", "amount": 2300,
                      "balance": 32700, "paidAt": $paidAt},
          "products": [${line("p1", "红烧肉", 1500, 1, 0)}, ${line("p2", "米饭", 400, 2, riceRefunded)}]}]
    """

    private fun line(id: String, name: String, price: Int, count: Int, refunded: Int) =
        """{"id": "$id", "productId": "0", "shopId": 2001, "name": "$name", "unit": "份", "category": 0,
            "planId": "30012", "count": $count, "weight": null, "price": $price, "amount": ${price * count},
            "refundCount": $refunded}"""

    @Before
    fun logIn() {
        screen.clockAt(12 * HOUR)
        screen.logIn()
        screen.waitForText("一楼中餐自选")
    }

    @Test
    fun theHistoryListsThePaidOrderAndOpensItsDetail() {
        StandInServer.putState("orders", order())
        screen.open(Screen.OrderHistoryList.createRoute(2001))
        // The list is queried half a second after its view model starts.
        screen.advance(500)
        screen.waitForText(screen.text(R.string.order_no, "202501010001"))
        screen.compose.onNodeWithText(TimeUtils.formatDate(paidAt)).assertIsDisplayed()
        screen.compose.onNodeWithText("23.00").assertIsDisplayed()
        screen.compose.onNodeWithText(screen.text(R.string.has_been_refund)).assertDoesNotExist()

        screen.compose.onNodeWithText(screen.text(R.string.order_no, "202501010001")).performClick()
        screen.waitForText("红烧肉")
        screen.compose.onNodeWithText(screen.text(R.string.order_history_detail)).assertIsDisplayed()
    }

    @Test
    fun theDetailShowsRefundsAndLeadsToTheRefund() {
        StandInServer.putState("orders", order("""[{"amount": 400, "refundTime": ${paidAt + 60_000}}]""", 1))
        screen.open(Screen.OrderHistoryDetail.createRoute(5001))
        screen.waitForText("米饭")
        screen.compose.onNodeWithText(screen.text(R.string.refund_count, "1")).assertIsDisplayed()
        screen.compose.onNodeWithText(TimeUtils.formatTime(paidAt + 60_000)).assertIsDisplayed()
        screen.compose.onNodeWithText("202501010001").assertIsDisplayed()

        screen.button(screen.text(R.string.order_refund)).assertIsEnabled().performClick()
        screen.waitForText(screen.text(R.string.order_refund_title))
    }

    @Test
    fun aRefundByProductIsMadeAndShown() {
        StandInServer.putState("orders", order())
        screen.open(Screen.OrderHistoryList.createRoute(2001))
        screen.advance(500)
        screen.waitForText(screen.text(R.string.order_no, "202501010001"))
        screen.compose.onNodeWithText(screen.text(R.string.order_no, "202501010001")).performClick()
        screen.waitForText("红烧肉")
        screen.button(screen.text(R.string.order_refund)).performClick()

        screen.waitForText(screen.text(R.string.order_refund_title))
        screen.button(screen.text(R.string.order_refund_confirm)).assertIsNotEnabled()
        screen.compose.onNodeWithText("红烧肉").performClick()
        screen.button(screen.text(R.string.order_refund_confirm)).assertIsEnabled().performClick()

        // Back in the history; the order's detail now shows the refund.
        screen.waitForText(screen.text(R.string.order_history), 30_000)
        val orders = StandInServer.state("orders")
        assertTrue(orders, Regex("\"refunds\": ?\\[\\{\"amount\": ?1500").containsMatchIn(orders))
        screen.compose.onNodeWithText(screen.text(R.string.order_no, "202501010001")).performClick()
        screen.waitForText(screen.text(R.string.refund_all))
        screen.compose.onNodeWithText(screen.text(R.string.order_refund_record_title)).assertIsDisplayed()
    }
}
