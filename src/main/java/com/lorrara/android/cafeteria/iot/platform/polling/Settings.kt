/*
 * Keeps the polling cursor as one long in its own shared-preferences group, read on every get and
 * written on every set.
 */
package com.lorrara.android.cafeteria.iot.platform.polling

import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import javax.inject.Inject

/**
 * The polling cursor, kept across restarts; 0 when none is kept.
 */
internal class Settings @Inject constructor(
    settingRecord: SettingRecord,
) {
    private val preferences = settingRecord.group("iot_polling_settings").sharedPreferences

    var pollingBeginTime: Long
        get() = preferences.getLong(KEY_POLLING_BEGIN_TIME, 0L)
        set(value) {
            // apply updates memory at once and writes to disk in the background, so a get right
            // after sees the new value.
            preferences.edit().putLong(KEY_POLLING_BEGIN_TIME, value).apply()
        }

    private companion object {
        const val KEY_POLLING_BEGIN_TIME = "key.pollingBeginTime"
    }
}
