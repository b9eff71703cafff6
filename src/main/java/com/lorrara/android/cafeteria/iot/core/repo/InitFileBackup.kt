package com.lorrara.android.cafeteria.iot.core.repo

import android.os.Environment
import com.lorrara.android.cafeteria.iot.core.EnvName
import com.lorrara.android.cafeteria.iot.core.di.EnvNameValue
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.Device
import com.lorrara.android.cafeteria.logger.MCLogger
import java.io.File
import javax.inject.Inject
import kotlinx.serialization.json.Json

/**
 * Keeps the V1 device in external storage as well, so it outlives the app's own data
 * (a reinstall or "clear data" gets the same device back).
 */
class InitFileBackup @Inject constructor(
    @EnvNameValue envName: String,
    private val json: Json,
    private val mcLogger: MCLogger,
) {
    private val file: File by lazy {
        val suffix = if (EnvName(envName) == EnvName.default) "" else ".$envName"
        File(Environment.getExternalStorageDirectory(), "mct_iot/device$suffix.json")
    }

    fun readDevice(): Result<Device> = runCatching {
        json.decodeFromString(Device.serializer(), file.readText())
    }.onFailure {
        mcLogger.w("Read device backup ${file.path} failed: ${it.message}")
    }

    /**
     * An existing backup is kept unless [overwrite].
     */
    fun writeDevice(device: Device, overwrite: Boolean) {
        runCatching {
            if (!overwrite && file.exists()) return
            file.parentFile?.mkdirs()
            file.writeText(json.encodeToString(Device.serializer(), device))
        }.onFailure {
            mcLogger.e(it, "Write device backup ${file.path} failed.")
        }
    }
}
