package com.lorrara.android.cafeteria.iot.core.repo

import com.lorrara.android.cafeteria.iot.core.repo.remote.data.Device
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.DeviceApp
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.InitRspData
import kotlinx.coroutines.flow.StateFlow

/**
 * Device init, by whichever of the two initializers is asked first. [initRspData] holds the last
 * successful result.
 */
interface InitializerMediator {
    val initRspData: StateFlow<InitRspData?>

    /**
     * Takes a device handed over as JSON by another app, without asking the backend.
     */
    fun initFromOuter(data: String): Device

    suspend fun init(
        oldSN: String?,
        playID: Int?,
        uuid: String?,
        isBackupToExternalStorage: Boolean,
    ): Result<Device>

    suspend fun init(appInfo: AppInfo, machineInfo: MachineInfo): Result<DeviceApp>
}

/**
 * Init V1: the saved device, else the backup file, else the backend.
 */
interface InitializerV1 {
    suspend fun init(
        oldSN: String?,
        playID: Int?,
        uuid: String?,
        isBackupToExternalStorage: Boolean,
    ): Result<Device>

    fun initFromOuter(data: String): Device
}

/**
 * Init V2: the saved registration while app and machine are unchanged, else the backend.
 */
interface InitializerV2 {
    suspend fun init(appInfo: AppInfo, machineInfo: MachineInfo): Result<DeviceApp>
}
