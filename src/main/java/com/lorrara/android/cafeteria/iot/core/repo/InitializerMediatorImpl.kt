/*
 * Routes device initialization to one of two initializer versions and records the outcome. Each
 * entry point asks obtainInitializer for a specific version, which is built once from its Lazy
 * provider and kept for this object's lifetime, so mixing V1 and V2 calls on one instance fails.
 * On success, every path copies the device ID and code into settingRecord and publishes the
 * response through initRspData, which stays null until then.
 */
package com.lorrara.android.cafeteria.iot.core.repo

import com.lorrara.android.cafeteria.iot.core.repo.remote.data.Device
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.DeviceApp
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.InitRspData
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import dagger.Lazy
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlin.reflect.full.safeCast
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InitializerMediatorImpl @Inject constructor(
    private val initializerV1: Lazy<InitializerV1>,
    private val initializerV2: Lazy<InitializerV2>,
    private val settingRecord: SettingRecord,
) : InitializerMediator {
    /**
     * Set once to whichever initializer is requested first; volatile so the lock-free check in
     * obtainInitializer sees a value written under the lock on another thread.
     */
    @Volatile
    private var usedInitializer: Any? = null
    private val _initRspData = MutableStateFlow<InitRspData?>(null)
    override val initRspData: StateFlow<InitRspData?> = _initRspData.asStateFlow()

    override fun initFromOuter(data: String): Device {
        return obtainInitializer<InitializerV1>().initFromOuter(data)
            .also {
                settingRecord.mcSystemSettingsGroup.deviceID = it.uuid
                settingRecord.mcSystemSettingsGroup.code = it.code
                _initRspData.value = it
            }
    }

    override suspend fun init(
        oldSN: String?,
        playID: Int?,
        uuid: String?,
        isBackupToExternalStorage: Boolean,
    ): Result<Device> {
        return obtainInitializer<InitializerV1>().init(oldSN, playID, uuid, isBackupToExternalStorage)
            .also {
                // A failed Result is returned untouched, leaving the settings and initRspData as
                // they were.
                if (it.isSuccess) {
                    val initRspData = it.getOrThrow()
                    settingRecord.mcSystemSettingsGroup.deviceID = initRspData.uuid
                    settingRecord.mcSystemSettingsGroup.code = initRspData.code
                    _initRspData.value = initRspData
                }
            }
    }

    override suspend fun init(appInfo: AppInfo, machineInfo: MachineInfo): Result<DeviceApp> {
        return obtainInitializer<InitializerV2>().init(appInfo, machineInfo)
            .also {
                if (it.isSuccess) {
                    val initRspData = it.getOrThrow()
                    settingRecord.mcSystemSettingsGroup.deviceID = initRspData.deviceID
                    settingRecord.mcSystemSettingsGroup.code = initRspData.code
                    _initRspData.value = initRspData
                }
            }
    }

    private inline fun <reified T : Any> obtainInitializer(): T {
        return obtainInitializer(T::class)
    }

    /**
     * Double-checked locking: the first call calls get on only the Lazy matching kClass, so the
     * other initializer is never built. Example: if init(appInfo, machineInfo) runs first, V2 is
     * stored and a later initFromOuter fails in castInitializer.
     */
    private fun <T : Any> obtainInitializer(kClass: KClass<T>): T {
        if (usedInitializer != null) return castInitializer(kClass)
        synchronized(this) {
            if (usedInitializer == null) {
                usedInitializer = when (kClass) {
                    InitializerV1::class -> initializerV1.get()
                    InitializerV2::class -> initializerV2.get()
                    else -> error("Unsupported initializer type: $kClass")
                }
            }
        }
        return castInitializer(kClass)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> castInitializer(kc: KClass<T>): T {
        // safeCast yields null when the stored initializer is the other version, which error turns
        // into an IllegalStateException.
        return kc.safeCast(usedInitializer)
            ?: error("usedInitializer is not $kc")
    }
}
