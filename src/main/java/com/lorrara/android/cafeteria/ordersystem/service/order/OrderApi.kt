/*
 * Declares a Retrofit call that cancels an order by putting its number into the POST path and
 * expecting no response body.
 */
package com.lorrara.android.cafeteria.ordersystem.service.order

import com.lorrara.android.cafeteria.network.response.http.ApiResponse
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderApi {
    @POST("https://order.cafeteria.example/order/adminCancel/{orderNo}")
    suspend fun cancelOrder(
        @Path("orderNo") orderID: String
    ): ApiResponse<Unit>
}
