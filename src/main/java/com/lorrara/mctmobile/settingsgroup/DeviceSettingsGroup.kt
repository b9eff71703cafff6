/*
 * Persists device-level settings: the version info of an update as a JSON string and the printer
 * ticket count as an int. Reads never throw, and a missing or broken value becomes null or a fixed
 * default. Writes go through SharedPreferences edits, and their failures are dropped.
 */
package com.lorrara.mctmobile.settingsgroup

import androidx.core.content.edit
import com.lorrara.android.cafeteria.settingrecord.SettingsGroup
import com.lorrara.mctmobile.datastore.data.local.PrinterTicketCount
import com.lorrara.mctmobile.datastore.data.local.UpdateVersionInfo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@Singleton
class DeviceSettingsGroup @Inject constructor(settingsGroupMap: SettingsGroupMap) {
    private val settingsGroup: SettingsGroup = settingsGroupMap.deviceSettingsGroup

    //--- 更新信息
    // Empty, missing or unreadable entries yield null
    fun getVersionInfo(): UpdateVersionInfo? = runCatching {
        // setVersionInfo stores an empty string to mean null, so that value reads back as null
        // here.
        val jsonString = settingsGroup.sharedPreferences.getString(KEY_UPDATE_VERSION, "")
        if (jsonString.isNullOrEmpty()) return@runCatching null
        settingsGroup.json.decodeFromString<UpdateVersionInfo>(jsonString)
    }.getOrNull()

    fun setVersionInfo(value: UpdateVersionInfo?) {
        // Any exception from encoding or editing is swallowed, so a failed write silently leaves
        // the old value in place.
        runCatching {
            settingsGroup.sharedPreferences.edit {
                val jsonString = if (value != null) {
                    settingsGroup.json.encodeToString<UpdateVersionInfo>(value)
                } else ""
                putString(KEY_UPDATE_VERSION, jsonString)
            }
        }
    }

    //--- 打印机
    fun getPrinterTicketCount(): PrinterTicketCount {
        // A missing key reads as ONE.
        val printerTypeInt = settingsGroup.readInt(
            key = KEY_PRINTER_TYPE, defaultValue = PrinterTicketCount.ONE.value
        )
        return when (printerTypeInt) {
            PrinterTicketCount.ONE.value -> PrinterTicketCount.ONE
            PrinterTicketCount.TWO.value -> PrinterTicketCount.TWO
            PrinterTicketCount.THREE.value -> PrinterTicketCount.THREE
            else -> PrinterTicketCount.NONE
        }
    }

    fun setPrinterTicketCount(value: PrinterTicketCount) {
        settingsGroup.writeInt(key = KEY_PRINTER_TYPE, value = value.value)
    }

    companion object {
        private const val KEY_UPDATE_VERSION = "update_version"
        private const val KEY_PRINTER_TYPE = "printer_type"
        private const val KEY_IS_READY = "is_ready"
    }
}
