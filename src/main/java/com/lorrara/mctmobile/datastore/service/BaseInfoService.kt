/*
 * Retrofit endpoints for device start-up: registering the device, loading the shop list, and
 * checking scene permission for one cafeteria and restaurant pair. Each is a suspend call
 * returning its body wrapped in ApiResponse, and each annotation holds a full URL, which Retrofit
 * uses in place of the client's base URL.
 */
package com.lorrara.mctmobile.datastore.service

import com.lorrara.android.cafeteria.network.basic.TokenType
import com.lorrara.android.cafeteria.network.basic.UseTokenType
import com.lorrara.android.cafeteria.network.response.http.ApiResponse
import com.lorrara.mctmobile.datastore.data.api.InitData
import com.lorrara.mctmobile.datastore.data.api.InitRequest
import com.lorrara.mctmobile.datastore.data.api.ScenePermission
import com.lorrara.mctmobile.datastore.data.api.ShopsData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BaseInfoService {

    @UseTokenType(TokenType.None)
    @POST("https://svc-one.example/devices/init/v2")
    suspend fun initDevice(@Body params: InitRequest): ApiResponse<InitData>

    @GET("https://svc-one.example/me/shangmi/restaurantWithMenuCalendarInfoList")
    suspend fun shops(): ApiResponse<ShopsData>

    @GET("https://svc-one.example/cafeteria/{cafeteriaID}/restaurantID/{restaurantID}/scenePermission")
    suspend fun queryScenePermission(
        @Path("cafeteriaID") cafeteriaID: Long,
        @Path("restaurantID") restaurantID: Long
    ): ApiResponse<ScenePermission>

}
