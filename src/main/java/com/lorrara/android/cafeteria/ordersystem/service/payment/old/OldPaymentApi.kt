/*
 * Retrofit endpoints with absolute URLs: pay posts a NormalPaymentRequest, and queryOrderStatus
 * fetches a pending order's ticket.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.old

import com.lorrara.android.cafeteria.network.response.http.ApiResponse
import com.lorrara.android.cafeteria.printer.ticket.data.TicketData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OldPaymentApi {

    /**
     * retry defaults to 0 and is sent as a query parameter.
     */
    @GET("https://order.example/order/pending/ticket/{id}")
    suspend fun queryOrderStatus(
        @Path("id") id: String,
        @Query("retry") retryCount: Int = 0
    ): ApiResponse<TicketData>

    @POST("https://order.example/payment/misc/authcode")
    suspend fun pay(@Body params: NormalPaymentRequest): ApiResponse<TicketData>
}
