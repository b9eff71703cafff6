/*
 * Retrofit declarations for the two device init calls. Each posts a request body and gets the
 * device record back inside the shared response envelope.
 */
package com.lorrara.android.cafeteria.iot.core.repo.remote

import com.lorrara.android.cafeteria.iot.core.repo.remote.data.Device
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.DeviceApp
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.InitDeviceRequest
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.InitDeviceV2Request
import com.lorrara.android.cafeteria.network.basic.TokenType
import com.lorrara.android.cafeteria.network.basic.UseTokenType
import com.lorrara.android.cafeteria.network.response.http.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Device init runs before anyone logs in, so it is sent without a token.
 */
interface Api {
    /**
     * An absolute URL overrides the Retrofit base URL, so these calls reach this host whatever
     * base the Retrofit instance uses.
     */
    @UseTokenType(TokenType.None)
    @POST("https://svc-one.example/iot/v1/devices/init")
    suspend fun initDevice(@Body request: InitDeviceRequest): ApiResponse<Device>

    /**
     * V2 names the device by app and machine info instead of name, type and ROM version.
     */
    @UseTokenType(TokenType.None)
    @POST("https://svc-one.example/iot/v2/devices/init")
    suspend fun initDeviceV2(@Body request: InitDeviceV2Request): ApiResponse<DeviceApp>
}
