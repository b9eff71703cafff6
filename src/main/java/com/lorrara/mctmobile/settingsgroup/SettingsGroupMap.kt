/*
 * Holds the device and shop settings groups, each taken by its own name from the injected
 * SettingRecord on first access and then reused.
 */
package com.lorrara.mctmobile.settingsgroup

import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.settingrecord.SettingsGroup
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsGroupMap @Inject constructor(val settingRecord: SettingRecord) {
    val deviceSettingsGroup: SettingsGroup by lazy { settingRecord.group("mcmobile.settings.device") }

    val shopSettingsGroup: SettingsGroup by lazy { settingRecord.group("mcmobile.settings.shop") }
}
