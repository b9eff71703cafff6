/*
 * Loads order history pages for one restaurant, using the id of the last order on each page as the
 * cursor for the next page. The first load writes a time window into the shared OrderListRequest.
 * Later loads reuse that window and only move the cursor. Failures are returned as
 * LoadResult.Error.
 */
package com.lorrara.mctmobile.ui.shop.order.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorrara.android.cafeteria.network.response.http.checkNetworkRequestException
import com.lorrara.android.cafeteria.network.response.http.dataOrThrow
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.truetime.nowInMillis
import com.lorrara.android.cafeteria.utils.TimeUtils
import com.lorrara.mctmobile.datastore.data.api.OrderHistory
import com.lorrara.mctmobile.datastore.data.api.OrderListRequest
import com.lorrara.mctmobile.datastore.service.OrderQueryService
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class OrderListSource constructor(
    private val orderListRequest: OrderListRequest,
    private val orderQueryService: OrderQueryService,
    private val timeUtils: TimeUtils,
    private val mcTrueTime: MCTrueTime,
) : PagingSource<Long, OrderHistory>() {

    /**
     * Returning null makes every refresh start from a null key, which builds a new time window
     * instead of resuming at a position.
     */
    override fun getRefreshKey(state: PagingState<Long, OrderHistory>): Long? {
        return null
    }

    override suspend fun load(
        params: LoadParams<Long>
    ): LoadResult<Long, OrderHistory> =
        if (params.key == null) {
            // A null key means a first load or a refresh. For a midnight value T, the window runs
            // from T − 86,400,000 ms up to now.
            val nowInMills = mcTrueTime.nowInMillis()
            val todayStartInMills = timeUtils.midnight(nowInMills)
            orderListRequest.beginTime = todayStartInMills - 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
            orderListRequest.endTime = nowInMills
            orderListRequest.cursor = params.key ?: 0
            runCatching {
                orderQueryService.queryOrderHistoryList(
                    beginTimestamp = orderListRequest.beginTime,
                    endTimestamp = orderListRequest.endTime,
                    restaurantID = orderListRequest.restaurantID,
                    pageSize = orderListRequest.pageSize,
                    cursor = orderListRequest.cursor
                ).dataOrThrow()
            }.checkNetworkRequestException().mapCatching {
                // Paging runs forward only. An empty page gives a null nextKey, which ends the
                // list.
                LoadResult.Page<Long, OrderHistory>(
                    data = it,
                    prevKey = null,
                    nextKey = it.lastOrNull()?.id
                )
            }.getOrElse { LoadResult.Error(it) }
        } else {
            // Appends keep the window set by the last refresh, so orders placed after that refresh
            // appear only after the next refresh.
            orderListRequest.cursor = params.key ?: 0
            runCatching {
                orderQueryService.queryOrderHistoryList(
                    beginTimestamp = orderListRequest.beginTime,
                    endTimestamp = orderListRequest.endTime,
                    restaurantID = orderListRequest.restaurantID,
                    pageSize = orderListRequest.pageSize,
                    cursor = orderListRequest.cursor
                ).dataOrThrow()
            }.checkNetworkRequestException().mapCatching {
                LoadResult.Page<Long, OrderHistory>(
                    data = it,
                    prevKey = null,
                    nextKey = it.lastOrNull()?.id
                )
            }.getOrElse { LoadResult.Error(it) }
        }

    companion object {

        const val CURSOR_START = 0L
    }
}
