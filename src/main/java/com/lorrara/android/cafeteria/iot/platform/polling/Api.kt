package com.lorrara.android.cafeteria.iot.platform.polling

import com.lorrara.android.cafeteria.network.basic.TokenType
import com.lorrara.android.cafeteria.network.basic.UseTokenType
import com.lorrara.android.cafeteria.network.response.http.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface Api {
    /**
     * The device's messages created at or after [beginTime] that it has not acknowledged, newest
     * first.
     */
    @UseTokenType(TokenType.Device)
    @GET("https://svc-one.example/iot/v1/messages/undelivered")
    suspend fun queryUndeliveredMessage(@Query("beginTime") beginTime: Long): ApiResponse<UndeliveredMessage>
}
