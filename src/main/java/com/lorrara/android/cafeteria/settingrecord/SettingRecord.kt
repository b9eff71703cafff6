package com.lorrara.android.cafeteria.settingrecord

import android.app.Application
import android.content.Context
import com.lorrara.android.cafeteria.settingrecord.group.CafeteriaSettingsGroup
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json

/**
 * The app's persisted settings: named groups, each its own SharedPreferences file, plus the two
 * groups the libraries share.
 */
class SettingRecord(private val application: Application) {

    private val groups = ConcurrentHashMap<String, SettingsGroup>()

    /** The same group object for the same name. */
    fun group(name: String): SettingsGroup = groups.getOrPut(name) {
        SettingsGroup(application.getSharedPreferences(name, Context.MODE_PRIVATE), json)
    }

    val mcSystemSettingsGroup: McSystemSettingsGroup by lazy {
        McSystemSettingsGroup(group(McSystemSettingsGroup.GROUP_NAME))
    }

    val cafeteriaSettingsGroup: CafeteriaSettingsGroup by lazy {
        CafeteriaSettingsGroup(group(CafeteriaSettingsGroup.GROUP_NAME))
    }

    private companion object {
        val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }
}
