/*
 * Persists the current device and device app as JSON strings in the iot_settings group, reading
 * and writing through that group's shared preferences. Keys carry an environment suffix except in
 * the default environment, so each environment keeps its own values. Both getters and setters
 * swallow every exception through runCatching.
 */
package com.lorrara.android.cafeteria.iot.core.repo.local

import com.lorrara.android.cafeteria.iot.core.EnvName
import com.lorrara.android.cafeteria.iot.core.di.EnvNameValue
import com.lorrara.android.cafeteria.iot.core.repo.DeviceAppWithOrigin
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.Device
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.settingrecord.SettingsGroup
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@Singleton
internal class SettingsImpl @Inject constructor(
    settingRecord: SettingRecord,
    @EnvNameValue
    envNameValue: String
) : Settings {
    private val settings: SettingsGroup = settingRecord.group("iot_settings")

    private val envName = EnvName(envNameValue)

    /**
     * Example: the default environment uses key.device; any other environment uses key.device
     * followed by a dot and envName's string form.
     */
    private val envNameSuffix = if (envName == EnvName.default) {
        ""
    } else {
        ".${envName}"
    }

    override var device: Device?
        get() = settings.runCatching {
            // A missing key and an empty string both mean no value. Malformed JSON throws inside
            // runCatching, and getOrNull turns that into null.
            sharedPreferences.getString("key.device${envNameSuffix}", "")?.takeIf { it.isNotEmpty() }
                ?.let {
                    json.decodeFromString<Device>(it)
                }
        }.getOrNull()
        set(value) {
            settings.runCatching {
                val editor = sharedPreferences.edit()
                // Null is stored as an empty string rather than removed, which the getter reads
                // back as null; apply writes asynchronously.
                val valueString = value?.let {
                    json.encodeToString(value = it)
                } ?: "" // delete setting
                editor.putString("key.device${envNameSuffix}", valueString)
                editor.apply()
            }
        }

    override var deviceApp: DeviceAppWithOrigin?
        get() = settings.runCatching {
            sharedPreferences.getString("key.deviceApp${envNameSuffix}", "")?.takeIf { it.isNotEmpty() }
                ?.let {
                    json.decodeFromString<DeviceAppWithOrigin>(it)
                }
        }.getOrNull()
        set(value) {
            settings.runCatching {
                val editor = sharedPreferences.edit()
                // Uses the same empty-string convention as the device setter, under the deviceApp
                // key.
                val valueString = value?.let {
                    json.encodeToString(value = it)
                } ?: "" // delete setting
                editor.putString("key.deviceApp${envNameSuffix}", valueString)
                editor.apply()
            }
        }

}
