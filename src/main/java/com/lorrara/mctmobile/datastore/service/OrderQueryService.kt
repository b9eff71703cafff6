/*
 * Retrofit endpoints for merchant order history: a paged list for one restaurant within a time
 * range, the detail of a single order, and a refund by product. All are suspend calls returning
 * ApiResponse, and the refund carries no payload beyond that wrapper.
 */
package com.lorrara.mctmobile.datastore.service

import com.lorrara.android.cafeteria.network.response.http.ApiResponse
import com.lorrara.mctmobile.datastore.data.api.OrderHistory
import com.lorrara.mctmobile.datastore.data.api.OrderHistoryDetail
import com.lorrara.mctmobile.datastore.data.api.RefundRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderQueryService {
    @GET("https://svc-two.example/merchant/pos/order/detail")
    suspend fun queryOrderDetail(@Query("id") id: Long): ApiResponse<OrderHistoryDetail>

    /**
     * Every argument is sent as a query parameter under the name in its annotation, so the server
     * sees beginTime and endTime, not the Kotlin names beginTimestamp and endTimestamp.
     */
    @GET("https://svc-two.example/merchant/pos/orders")
    suspend fun queryOrderHistoryList(
        @Query("beginTime") beginTimestamp: Long,
        @Query("endTime") endTimestamp: Long,
        @Query("restaurantID") restaurantID: Int,
        @Query("pageSize") pageSize: Int,
        @Query("cursor") cursor: Long
    ): ApiResponse<List<OrderHistory>>

    @POST("https://svc-two.example/shangmi/bill/refundByProduct")
    suspend fun refundByProduct(@Body paras: RefundRequest): ApiResponse<Unit>
}
