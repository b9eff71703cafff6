package com.lorrara.mctmobile.datastore

import androidx.paging.PagingConfig
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.lorrara.android.cafeteria.network.exception.McApiException
import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.generateDefaultConfigJson
import com.lorrara.android.cafeteria.utils.TimeUtils
import com.lorrara.mctmobile.AppGraph
import com.lorrara.mctmobile.AppGraph.get
import com.lorrara.mctmobile.await
import com.lorrara.mctmobile.datastore.data.api.OrderHistory
import com.lorrara.mctmobile.datastore.data.api.OrderHistoryDetail
import com.lorrara.mctmobile.datastore.data.api.OrderListRequest
import com.lorrara.mctmobile.datastore.data.api.OrderTypeHistory
import com.lorrara.mctmobile.datastore.data.api.ProductRefundItem
import com.lorrara.mctmobile.datastore.interactor.QueryOrderDetail
import com.lorrara.mctmobile.datastore.interactor.RefundByProduct
import com.lorrara.mctmobile.datastore.observers.ObserveOrderHistoryList
import com.lorrara.mctmobile.result
import com.lorrara.test.StandInServer
import com.lorrara.test.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The order history, data side, beyond the journeys of OrderRoutesTest: the history's pages after the last
 * id within its time window, the request written as JSON, and a refund by product of a weighed dish,
 * the payer's balance, and a refund of more than is left refused.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryJobsTest {

    /** The app's clock in these tests: noon today, in seconds of the day. */
    private val clock = 12 * 3600L

    /**
     * An order as the stand-in's order endpoints record it (stubs/server/README.md), paid
     * [paidMinutesAgo] before the app's [clock].
     */
    private fun order(id: Int, paidMinutesAgo: Int, lines: String, amount: Int): String {
        // Noon today in epoch milliseconds, the instant that startAt sets the app's clock to.
        val now = TimeUtils.midnight(System.currentTimeMillis()) + clock * 1000
        val payment = """{"method": "AUTHCODE", "code": "286712345678901234", "payer": "王芳", "amount": $amount, "balance": 0, "paidAt": ${now - paidMinutesAgo * 60_000L}}"""
        // createTime lies three days back for every order, so only paidAt tells the orders apart
        // by time.
        return """{"id": $id, "orderNo": "2024010100000$id", "cafeteriaId": "1001", "account": "zhangwei",
            "orderType": "CafeteriaCustom", "discount": -1, "paymentMode": "Default", "status": "PAID",
            "amount": $amount, "createTime": ${now - 3 * 86_400_000L}, "products": [$lines], "tickets": [],
            "payment": $payment, "refunds": []}"""
    }

    /**
     * A product line: a weighed one (weight set) has category 1 and amount price × weight / 1000,
     * e.g. 1200 × 500 / 1000 = 600; a counted one has amount price × count. A null weight is
     * written as JSON null by the string template.
     */
    private fun line(id: Int, shopId: Int, name: String, price: Int, count: Int, weight: Int? = null) =
        """{"id": "$id", "productId": "0", "shopId": $shopId, "name": "$name", "unit": "份", "category": ${if (weight == null) 0 else 1},
            "planId": "30012", "count": $count, "weight": $weight, "price": $price,
            "amount": ${if (weight == null) price * count else price * weight / 1000}, "refundCount": 0}"""

    private fun seed(vararg orders: String) = StandInServer.putState("orders", orders.joinToString(",", "[", "]"))

    @Test
    fun todaysPaidOrdersOfTheShopComePageByPageNewestFirst() {
        AppGraph.startAt(clock)
        val amount = line(1, 2001, "10.00 元餐品", 1000, 1)
        // Orders 1 to 5 are paid 59 down to 55 minutes before noon, so 5 is the newest; order 8
        // was paid three days ago and must not appear.
        seed(
            *(1..5).map { order(it, paidMinutesAgo = 60 - it, lines = amount, amount = 1000) }.toTypedArray(),
            order(8, paidMinutesAgo = 3 * 24 * 60, lines = amount, amount = 1000),
        )
        val observe = get<ObserveOrderHistoryList>()
        // Shop 2001 with pages of two, and prefetchDistance 1, so reading the last shown item asks
        // for the next page.
        observe(ObserveOrderHistoryList.Parameters(OrderListRequest(2001, 2), PagingConfig(pageSize = 2, prefetchDistance = 1, initialLoadSize = 2)))
        // The presenter is used only for size, indexed reads and snapshot, so its events are
        // ignored.
        val presenter = object : PagingDataPresenter<OrderHistory>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<OrderHistory>) {}
        }
        val scope = CoroutineScope(Dispatchers.IO)
        // collectLatest drops a stale PagingData when a new one arrives.
        scope.launch { observe.flow.collectLatest { presenter.collectFrom(it) } }
        try {
            // 5 orders in pages of 2 give sizes 2, 4, then 5.
            waitFor { presenter.size == 2 }
            // Reaching the end of what is shown loads the next page after the last id.
            presenter[1]
            waitFor { presenter.size == 4 }
            // Reading index 3 prefetches the last page, which holds only order 1.
            presenter[3]
            waitFor { presenter.size == 5 }
            presenter[4]
            // Gives any further, unexpected page time to load, so that an extra item would show in
            // the snapshot.
            Thread.sleep(300)
            val shown = presenter.snapshot().items
            assertEquals(listOf(5L, 4L, 3L, 2L, 1L), shown.map { it.id })
            // The seeded orderType CafeteriaCustom is expected back as DynamicPrice.
            assertEquals(OrderTypeHistory.DynamicPrice, shown[0].cashierMethod)
        } finally {
            // Stops the collector so that it does not outlive the test.
            scope.cancel()
        }
    }

    @Test
    fun aRequestWrittenAsJsonKeepsItsTimeWindowAndCursor() {
        // The time window and cursor are set after construction, and the encoded JSON must still
        // carry them.
        val request = OrderListRequest(2001, 10).apply { beginTime = 100; endTime = 200; cursor = 5 }
        assertEquals(
            """{"restaurantID":2001,"pageSize":10,"beginTime":100,"endTime":200,"cursor":5}""",
            generateDefaultConfigJson().encodeToString(request),
        )
    }

    @Test
    fun aRefundByProductIsShownInTheDetailAndTheList() {
        AppGraph.startAt(clock)
        // Order total 2600 = 2 × 1000 for the portions plus 600 for 500 g of fruit.
        seed(order(9, paidMinutesAgo = 10, amount = 2600,
            lines = line(11, 2001, "10.00 元餐品", 1000, 2) + "," + line(12, 2001, "时令水果", 1200, 1, weight = 500)))
        val query = { get<QueryOrderDetail>()(QueryOrderDetail.Params(9)).result<OrderHistoryDetail>() }
        val detail = query()
        assertEquals(2600, detail.orderAmount)
        assertTrue(detail.refundRecords.isEmpty())

        // One portion of the first line and the weighed fruit, one item each as the refund screen lists them.
        val (portions, fruit) = detail.merchantPosProducts
        val items = listOf(ProductRefundItem(portions, selected = true), ProductRefundItem(fruit, selected = true))
        get<RefundByProduct>()(RefundByProduct.Params(detail.merchantPosOrder.identifier, items)).await()

        val refunded = query()
        // One refund record of 1000 + 600 = 1600: one portion and the whole weighed fruit.
        assertEquals(listOf(1600), refunded.refundRecords.map { it.amount })
        // The portion line counts one refunded; the fruit counts its refunded weight, 500.
        assertEquals(listOf(1, 500), refunded.merchantPosProducts.map { it.refundCount })
        assertTrue(StandInServer.state("paymentCodes").contains("\"balance\": 36600"))

        // Two more portions of a line with one left are refused, and nothing changes.
        val tooMany = listOf(ProductRefundItem(portions), ProductRefundItem(portions))
        val refused = assertThrows(McApiException::class.java) {
            get<RefundByProduct>()(RefundByProduct.Params(detail.merchantPosOrder.identifier, tooMany)).await()
        }
        assertEquals("退款数量超出可退数量", refused.message)
        // Still one refund record: the refused request recorded none.
        assertEquals(1, query().refundRecords.size)
    }
}
