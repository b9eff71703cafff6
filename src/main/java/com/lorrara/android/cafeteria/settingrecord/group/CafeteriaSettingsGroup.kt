/*
 * Typed properties over one SettingsGroup. Each getter reads its key on every access, so nothing
 * is cached and a value written through another instance of the same file shows up at once; each
 * setter writes its key straight through. A missing key, or one stored as a non-string, reads as
 * the empty string.
 */
package com.lorrara.android.cafeteria.settingrecord.group

import com.lorrara.android.cafeteria.settingrecord.SettingsGroup

/**
 * The cafeteria and shop the device currently serves (ids as strings, "" when none).
 */
class CafeteriaSettingsGroup internal constructor(private val group: SettingsGroup) {
    var cafeteriaId: String
        get() = group.safeReadString(KEY_CAFETERIA_ID, "")
        set(value) = group.writeString(KEY_CAFETERIA_ID, value)

    var cafeteriaName: String
        get() = group.safeReadString(KEY_CAFETERIA_NAME, "")
        set(value) = group.writeString(KEY_CAFETERIA_NAME, value)

    var currentRestaurantId: String
        get() = group.safeReadString(KEY_CURRENT_RESTAURANT_ID, "")
        set(value) = group.writeString(KEY_CURRENT_RESTAURANT_ID, value)

    var currentRestaurantName: String
        get() = group.safeReadString(KEY_CURRENT_RESTAURANT_NAME, "")
        set(value) = group.writeString(KEY_CURRENT_RESTAURANT_NAME, value)

    /**
     * SettingRecord opens the SharedPreferences file by GROUP_NAME, so renaming it or any key
     * makes the values stored before read as "".
     */
    companion object {
        const val GROUP_NAME = "cafeteria_settings"
        private const val KEY_CAFETERIA_ID = "cafeteria_id"
        private const val KEY_CAFETERIA_NAME = "cafeteria_name"
        private const val KEY_CURRENT_RESTAURANT_ID = "current_restaurant_id"
        private const val KEY_CURRENT_RESTAURANT_NAME = "current_restaurant_name"
    }
}
