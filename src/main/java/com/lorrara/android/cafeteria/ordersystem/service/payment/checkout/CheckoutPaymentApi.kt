package com.lorrara.android.cafeteria.ordersystem.service.payment.checkout

import com.lorrara.android.cafeteria.network.response.http.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 收银台支付Api
 */
interface CheckoutPaymentApi {

    /**
     * 创建收银台支付，回执单
     */
    @POST("https://order.example/payment/misc/createPaymentSlip")
    suspend fun createPaymentSlip(
        @Body params: PaymentSlipRequest
    ): ApiResponse<PaymentSlipData>

    /**
     * 同步收银台支付订单
     */
    @POST("https://order.example/payment/sync/checkout")
    suspend fun syncCheckoutPaymentSlip(
        @Body params: SyncPaymentSlipRequest
    ): ApiResponse<SyncPaymentSlipData>
}
