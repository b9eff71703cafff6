/*
 * Declares a Retrofit call that fetches an order's ticket data, with the order number filled into
 * the absolute URL path.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.querystatus

import com.lorrara.android.cafeteria.network.response.http.ApiResponse
import com.lorrara.android.cafeteria.printer.ticket.data.TicketData
import retrofit2.http.GET
import retrofit2.http.Path

interface QueryOrderStatusApi {

    @GET("https://order.vendor.example/order/ticket/info/{orderNo}")
    suspend fun queryTicketData(@Path("orderNo") orderId: String): ApiResponse<TicketData>
}
