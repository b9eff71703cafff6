/*
 * Returns the device app for a given app and machine, reusing the stored record while it still
 * matches and otherwise registering the device remotely. A mutex makes calls run one at a time, so
 * a waiting caller finds whatever the previous call stored. The remote call passes along an
 * earlier device ID, if one can be found. A success is then saved together with the app and
 * machine info it was issued for.
 */
package com.lorrara.android.cafeteria.iot.core.repo

import com.lorrara.android.cafeteria.iot.core.IotService
import com.lorrara.android.cafeteria.iot.core.repo.local.Settings
import com.lorrara.android.cafeteria.iot.core.repo.remote.ApiDelegate
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.DeviceApp
import com.lorrara.android.cafeteria.logger.MCLogger
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InitializerV2Impl @Inject constructor(
    private val apiDelegate: ApiDelegate,
    private val mcLogger: MCLogger,
    private val settings: Settings,
    private val initFileBackup: InitFileBackup,
    private val deviceInfo: IotService.DeviceInfo,
) : InitializerV2 {

    private val initMutex = Mutex()

    override suspend fun init(appInfo: AppInfo, machineInfo: MachineInfo): Result<DeviceApp> =
        initMutex.withLock {
            // A stored record is reused only if both the app ID and the machine info match; any
            // mismatch falls through to a remote init.
            settings.deviceApp?.also { deviceAppWithOrigin ->
                if (isMatch(deviceAppWithOrigin, appInfo, machineInfo)) {
                    mcLogger.i("initV2: use deviceApp from sp")
                    return@withLock Result.success(deviceAppWithOrigin.deviceApp)
                } else {
                    mcLogger.i("initV2: deviceApp from sp is not match")
                }
            }
            val oldDeviceID = getOldDeviceID()
            oldDeviceID?.also { mcLogger.i("initV2: use old deviceID: $it") }
            apiDelegate.initDeviceV2(appInfo, machineInfo, oldDeviceID, deviceInfo.builtInDevices)
                .map { it.data }
                .onSuccess {
                    // On failure the result is returned unchanged and nothing is stored, so the
                    // next call tries the remote again.
                    settings.deviceApp = DeviceAppWithOrigin(it, appInfo, machineInfo)
                    mcLogger.i("initV2: device from remote success")
                }
        }

    /**
     * Of the app info only appID is compared, while the machine is compared by data-class
     * equality, so a different brand, model or sn is a mismatch.
     */
    private fun isMatch(
        deviceAppWithOrigin: DeviceAppWithOrigin,
        appInfo: AppInfo,
        machineInfo: MachineInfo
    ) = appInfo.appID == deviceAppWithOrigin.appInfo.appID &&
            machineInfo == deviceAppWithOrigin.machineInfo

    // Prefers the stored device, then a backed-up device of the same type.
    private fun getOldDeviceID(): String? {
        // A failed backup read or a device of another type gives null.
        return settings.device?.uuid ?: initFileBackup.readDevice().getOrNull()
            ?.takeIf { it.type == deviceInfo.deviceType }
            ?.uuid
    }
}
