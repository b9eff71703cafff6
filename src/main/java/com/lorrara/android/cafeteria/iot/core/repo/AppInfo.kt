package com.lorrara.android.cafeteria.iot.core.repo

import com.lorrara.android.cafeteria.iot.core.repo.remote.data.DeviceApp
import kotlinx.serialization.Serializable

@Serializable
data class AppInfo(
    val appID: String,
)

/**
 * A V2 registration with the app and machine it was made for.
 */
@Serializable
data class DeviceAppWithOrigin(
    val deviceApp: DeviceApp,
    val appInfo: AppInfo,
    val machineInfo: MachineInfo,
)
