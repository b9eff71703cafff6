/*
 * Wraps the two init calls so that callers get a Result. Each method builds the request, awaits
 * the envelope and unwraps its data with dataOrThrow, all inside runCatching. It then passes the
 * Result through checkNetworkRequestException before returning it.
 */
package com.lorrara.android.cafeteria.iot.core.repo.remote

import com.lorrara.android.cafeteria.iot.core.IotService
import com.lorrara.android.cafeteria.iot.core.repo.AppInfo
import com.lorrara.android.cafeteria.iot.core.repo.MachineInfo
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.Device
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.DeviceApp
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.InitDeviceRequest
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.InitDeviceV2Request
import com.lorrara.android.cafeteria.network.response.http.checkNetworkRequestException
import com.lorrara.android.cafeteria.network.response.http.dataOrThrow
import javax.inject.Inject

/**
 * Calls [Api] without throwing: a failed call, a failure code or a missing data all end in a
 * failed Result.
 */
class ApiDelegate @Inject constructor(
    private val api: Api,
) {
    /**
     * A successful answer; unlike the response envelope its [data] is always there.
     */
    class Success<T>(val data: T)

    /**
     * The eight arguments go into InitDeviceRequest by position, so their order here must match
     * the constructor's order.
     */
    suspend fun initDeviceSafely(
        deviceName: String,
        deviceType: String,
        romVersion: String,
        attributes: Map<String, String>,
        builtInDevices: List<IotService.BuiltInDevice>,
        oldSN: String?,
        playID: Int?,
        uuid: String?,
    ): Result<Success<Device>> = runCatching {
        val request = InitDeviceRequest(deviceName, deviceType, romVersion, attributes, builtInDevices, oldSN, playID, uuid)
        /**
         * runCatching catches a throw from the HTTP call or from dataOrThrow, and it becomes the
         * failed Result.
         */
        Success(api.initDevice(request).dataOrThrow())
    }.checkNetworkRequestException()

    /**
     * Same shape as initDeviceSafely, but it calls the V2 endpoint and returns the DeviceApp
     * record.
     */
    suspend fun initDeviceV2(
        appInfo: AppInfo,
        machineInfo: MachineInfo,
        oldDeviceID: String?,
        builtInDevices: List<IotService.BuiltInDevice>,
    ): Result<Success<DeviceApp>> = runCatching {
        Success(api.initDeviceV2(InitDeviceV2Request(appInfo, machineInfo, oldDeviceID, builtInDevices)).dataOrThrow())
    }.checkNetworkRequestException()
}
