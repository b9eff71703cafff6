/*
 * Declares the Retrofit endpoint that submits a face payment and returns the resulting ticket
 * data.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.face

import com.lorrara.android.cafeteria.network.response.http.ApiResponse
import com.lorrara.android.cafeteria.printer.ticket.data.TicketData
import retrofit2.http.Body
import retrofit2.http.POST

interface FacePaymentApi {

    /**
     * Retrofit uses an absolute URL here as is, ignoring the service's base URL.
     */
    @POST("https://order.example/payment/face/pay")
    suspend fun payWithFaceId(@Body params: FaceIdPaymentRequest): ApiResponse<TicketData>

}
