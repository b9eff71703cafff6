package com.lorrara.android.cafeteria.iot.core.repo.remote.data

import com.lorrara.android.cafeteria.iot.core.IotService
import com.lorrara.android.cafeteria.iot.core.repo.AppInfo
import com.lorrara.android.cafeteria.iot.core.repo.MachineInfo
import kotlinx.serialization.Serializable

/**
 * Init V1: a known [uuid] (or the old serial number / play ID) asks for the same device back.
 */
@Serializable
data class InitDeviceRequest(
    val deviceName: String,
    val deviceType: String,
    val romVersion: String,
    val attributes: Map<String, String>,
    val builtInDevices: List<IotService.BuiltInDevice>,
    val oldSN: String?,
    val playID: Int?,
    val uuid: String?,
)

@Serializable
data class InitDeviceV2Request(
    val appInfo: AppInfo,
    val machineInfo: MachineInfo,
    val oldDeviceID: String?,
    val builtInDevices: List<IotService.BuiltInDevice>,
)
