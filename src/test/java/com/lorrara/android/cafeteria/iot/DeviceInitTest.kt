package com.lorrara.android.cafeteria.iot

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorrara.android.cafeteria.iot.core.ktx.init
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.test.StandInServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The device init of the app's start: the backend registers the device (ID and code), and the device keeps it across
 * a restart, and through its backup file across cleared app data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceInitTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun deviceCount() = testJson.parseToJsonElement(StandInServer.state("devices")).jsonArray.size

    @Test
    fun initRegistersDeviceAndRestoresItAfterRestartAndClearedData() {
        StandInServer.start()
        val devicesBefore = deviceCount()
        val settingRecord = SettingRecord(app)
        val service = testIotService(app, settingRecord)
        assertNull(service.initialDataOrNull())

        val data = runBlocking { service.init(null, null, null, isRefreshAllData = true) }.getOrThrow()
        assertTrue(data.deviceID.isNotEmpty())
        assertTrue(data.code, data.code.matches(Regex("D\\d{4}")))
        assertEquals(data, service.initialDataOrNull())
        assertEquals(data.deviceID, settingRecord.mcSystemSettingsGroup.deviceID)
        assertEquals(data.code, settingRecord.mcSystemSettingsGroup.code)
        assertEquals(devicesBefore + 1, deviceCount())

        // Restart: a new service over the same settings gets the same device without registering.
        val restarted = testIotService(app, SettingRecord(app))
        assertNull(restarted.initialDataOrNull())
        val restored = runBlocking { restarted.init(null, null, null, isRefreshAllData = true) }.getOrThrow()
        assertEquals(data.deviceID, restored.deviceID)
        assertEquals(data.code, restored.code)

        // Cleared app data: the backup in external storage still has it.
        app.getSharedPreferences("iot_settings", Context.MODE_PRIVATE).edit().clear().commit()
        val reinstalled = testIotService(app, SettingRecord(app))
        val fromBackup = runBlocking { reinstalled.init(null, null, null, isRefreshAllData = true) }.getOrThrow()
        assertEquals(data.deviceID, fromBackup.deviceID)
        assertEquals(devicesBefore + 1, deviceCount())
    }
}
