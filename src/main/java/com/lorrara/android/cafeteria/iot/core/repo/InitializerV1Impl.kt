/*
 * Produces the device record for V1 initialization, trying sources in a fixed order: the device
 * already held in local settings, then the external backup file when backup is enabled, and only
 * then a remote init request. Whichever source succeeds is written back to the stores it did not
 * come from, so settings and backup converge on the same device. A mutex serializes init calls, so
 * a caller waiting behind a successful one finds the saved device instead of repeating the remote
 * request.
 */
package com.lorrara.android.cafeteria.iot.core.repo

import com.lorrara.android.cafeteria.iot.core.IotService
import com.lorrara.android.cafeteria.iot.core.repo.local.Settings
import com.lorrara.android.cafeteria.iot.core.repo.remote.ApiDelegate
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.Device
import com.lorrara.android.cafeteria.logger.MCLogger
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

class InitializerV1Impl @Inject constructor(
    private val json: Json,
    private val settings: Settings,
    private val apiDelegate: ApiDelegate,
    private val deviceInfo: IotService.DeviceInfo,
    private val initFileBackup: InitFileBackup,
    private val mcLogger: MCLogger,
) : InitializerV1 {
    private val initMutex = Mutex()

    override suspend fun init(
        oldSN: String?,
        playID: Int?,
        uuid: String?,
        isBackupToExternalStorage: Boolean,
    ): Result<Device> {
        // The return statements inside this lambda exit init directly; withLock still releases the
        // mutex on those exits.
        return initMutex.withLock {
            settings.device?.let { device ->
                handleInitResult(device, saveToBackup = isBackupToExternalStorage)
                mcLogger.i("Init device from setting record.")
                return Result.success(device)
            }
            val fromBackup = when {
                // A failed read becomes null, so a broken backup falls through to the remote
                // request instead of failing init.
                isBackupToExternalStorage -> initFileBackup.readDevice().getOrNull()
                else -> null
            }
            if (fromBackup != null) {
                handleInitResult(fromBackup, saveToPrefs = true)
                mcLogger.i("Init device from backup file.")
                return Result.success(fromBackup)
            }
            initDevice(oldSN, playID, uuid).onSuccess {
                // Only the remote result overwrites an existing backup; the settings path above
                // writes the backup without overwrite.
                handleInitResult(it, saveToPrefs = true, saveToBackup = isBackupToExternalStorage, isOverwriteBackup = true)
                mcLogger.i("Init device from remote.")
            }
        }
    }

    private fun handleInitResult(
        device: Device,
        saveToPrefs: Boolean = false,
        saveToBackup: Boolean = false,
        isOverwriteBackup: Boolean = false,
    ) {
        if (saveToPrefs) settings.device = device
        if (saveToBackup) initFileBackup.writeDevice(device, isOverwriteBackup)
    }

    private suspend fun initDevice(
        oldSN: String?,
        playID: Int?,
        uuid: String?,
    ): Result<Device> = with(deviceInfo) {
        apiDelegate.initDeviceSafely(
            deviceName,
            deviceType,
            romVersion,
            attributes,
            builtInDevices,
            oldSN,
            playID,
            uuid,
        ).map { it.data }
    }

    override fun initFromOuter(data: String): Device {
        // Decoding throws on JSON that does not match Device; nothing is caught here.
        return json.decodeFromString(Device.serializer(), data).apply(::handleInitResult)
    }
}
