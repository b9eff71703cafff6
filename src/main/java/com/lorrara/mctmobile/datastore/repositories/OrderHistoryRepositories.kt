/*
 * Wraps the order query service for order history. It builds a list source, fetches one order's
 * detail and submits per-product refunds. Detail and refund failures pass through
 * checkNetworkRequestException and are then rethrown to the caller.
 */
package com.lorrara.mctmobile.datastore.repositories

import com.lorrara.android.cafeteria.network.response.http.dataOrThrow
import com.lorrara.android.cafeteria.network.response.http.checkNetworkRequestException
import com.lorrara.mctmobile.R
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.utils.TimeUtils
import com.lorrara.mctmobile.datastore.data.api.OrderHistoryDetail
import com.lorrara.mctmobile.datastore.data.api.OrderListRequest
import com.lorrara.mctmobile.datastore.data.api.ProductRefundItem
import com.lorrara.mctmobile.datastore.data.api.RefundProduct
import com.lorrara.mctmobile.datastore.data.api.RefundRequest
import com.lorrara.mctmobile.datastore.service.OrderQueryService
import com.lorrara.mctmobile.ui.common.StringResourcesHelper
import com.lorrara.mctmobile.ui.shop.order.list.OrderListSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrderHistoryRepositories @Inject constructor(
    private val orderQueryService: OrderQueryService,
    private val stringResourcesHelper: StringResourcesHelper,
    private val mcTrueTime: MCTrueTime,
    private val timeUtils: TimeUtils,
) {

    /**
     * Returns a new OrderListSource on each call, sharing the injected service and time helpers.
     */
    fun observeOrderHistoryList(orderListRequest: OrderListRequest) =
        OrderListSource(
            orderListRequest = orderListRequest,
            orderQueryService = orderQueryService,
            timeUtils = timeUtils,
            mcTrueTime = mcTrueTime
        )

    suspend fun queryOrderDetail(orderId: Long): OrderHistoryDetail {
        return kotlin.runCatching {
            orderQueryService.queryOrderDetail(orderId).dataOrThrow()
        }.checkNetworkRequestException().getOrThrow()
    }

    suspend fun refundByProduct(identifier: String, products: List<ProductRefundItem>) {
        // Groups items by product identifier, giving one refund line per product. Three items of a
        // non-weighted product give count 3. For a weighted dish, the first item's own count is
        // sent instead.
        val refunds = products
            .groupBy {
                it.product.identifier
            }.map {
                val isWeight = it.value.first().product.isWeightedDish()
                RefundProduct(
                    orderProductID = it.key,
                    count = if (isWeight) it.value.first().product.count else it.value.size
                )
            }
        kotlin.runCatching {
            orderQueryService.refundByProduct(
                paras = RefundRequest(
                    identifier = identifier,
                    products = refunds,
                    reason = stringResourcesHelper.getString(R.string.default_refund_reason)
                )
            ).apply {
                // On a non-success response, dataOrThrow is called to raise its error; a success
                // response is not read further.
                if (!isSuccess) {
                    dataOrThrow<Unit>()
                }
            }
        }.checkNetworkRequestException().getOrThrow()
    }
}
