/*
 * Holds the printer ticket count and the update version info as state flows backed by the device
 * settings group. Each flow is created lazily and reads its first value from the settings. Each
 * setter writes to the settings first and then publishes the same value, so observers match
 * storage.
 */
package com.lorrara.mctmobile.datastore.repositories

import com.lorrara.android.kkit.updater.Version
import com.lorrara.mctmobile.datastore.data.local.PrinterTicketCount
import com.lorrara.mctmobile.datastore.data.local.UpdateVersionInfo
import com.lorrara.mctmobile.settingsgroup.DeviceSettingsGroup

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class SettingsRepositories @Inject constructor(
    val deviceSettingsGroup: DeviceSettingsGroup
) {

    private val printerTicketCountFlow: MutableStateFlow<PrinterTicketCount?> by lazy {
        MutableStateFlow(
            deviceSettingsGroup.getPrinterTicketCount()
        )
    }

    private val updateVersionInfoFlow: MutableStateFlow<UpdateVersionInfo?> by lazy {
        MutableStateFlow(
            deviceSettingsGroup.getVersionInfo()
        )
    }

    fun observeUpdateVersionInfoFlow() = updateVersionInfoFlow

    fun observePrinterTicketCountFlow() = printerTicketCountFlow

    fun setPrinterTickedCount(printerTicketCount: PrinterTicketCount) {
        deviceSettingsGroup.setPrinterTicketCount(printerTicketCount)
        // If the flow is first touched here, its lazy initializer reads the value just written.
        printerTicketCountFlow.value = printerTicketCount
    }

    fun setUpdateInfo(versionInfo: Version?, uriString: String) {
        // A null version clears the stored update info and publishes null.
        val newData = versionInfo?.let {
            UpdateVersionInfo(
                versionInfo.releaseNotes,
                versionInfo.url,
                versionInfo.versionCode,
                versionInfo.versionName,
                uriString
            )
        }
        deviceSettingsGroup.setVersionInfo(newData)
        updateVersionInfoFlow.update {
            newData
        }
    }

}
