package com.lorrara.android.cafeteria.settingrecord

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.serialization.json.Json

/**
 * One named settings file; [json] is for values stored as JSON strings.
 */
class SettingsGroup internal constructor(
    val sharedPreferences: SharedPreferences,
    val json: Json,
) {
    /** A value stored under another type reads as [defaultValue]. */
    fun safeReadString(key: String, defaultValue: String): String =
        runCatching { sharedPreferences.getString(key, defaultValue) }.getOrNull() ?: defaultValue

    fun writeString(key: String, value: String) {
        sharedPreferences.edit { putString(key, value) }
    }

    /** A value stored under another type reads as [defaultValue]. */
    fun readInt(key: String, defaultValue: Int): Int =
        runCatching { sharedPreferences.getInt(key, defaultValue) }.getOrDefault(defaultValue)

    fun writeInt(key: String, value: Int) {
        sharedPreferences.edit { putInt(key, value) }
    }
}
