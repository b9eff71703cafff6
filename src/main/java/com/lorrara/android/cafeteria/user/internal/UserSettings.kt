/*
 * Keeps the login names, token data and user profile under one key each in the "user_settings"
 * group of the setting record. The names are plain strings that default to empty. Token data and
 * profile are JSON strings written through the group's SharedPreferences with apply, so the write
 * to disk happens asynchronously. Clearing either one stores an empty string rather than removing
 * the key.
 */
package com.lorrara.android.cafeteria.user.internal

import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.user.TokenData
import com.lorrara.android.cafeteria.user.UserProfile
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@Singleton
class UserSettings @Inject constructor(
    settingRecord: SettingRecord,
) {

    private val settings = settingRecord.group("user_settings")

    var loginUserName: String
        get() = settings.safeReadString("login_user_name", "")
        set(value) {
            settings.writeString("login_user_name", value)
        }

    var lastLoginUserName: String
        get() = settings.safeReadString("last_login_user_name", "")
        set(value) {
            settings.writeString("last_login_user_name", value)
        }

    // Stored as JSON; an empty or unreadable value reads as null.
    var tokenData: TokenData?
        get() = runCatching {
            // A missing key also yields an empty string, so it reads as null just like a cleared
            // value.
            settings.sharedPreferences.getString("token_data", "")
                ?.takeIf { it.isNotEmpty() }
                ?.let { settings.json.decodeFromString<TokenData?>(it) }
        }.getOrNull()
        set(value) {
            // Encoding or editing failures are swallowed, so a failed write leaves the previously
            // stored value in place.
            runCatching {
                val editor = settings.sharedPreferences.edit()
                editor.putString("token_data", value?.let { settings.json.encodeToString<TokenData>(it) } ?: "")
                editor.apply()
            }
        }

    // Stored as JSON; an empty or unreadable value reads as null.
    var userProfile: UserProfile?
        get() = runCatching {
            settings.sharedPreferences.getString("user_profile", "")
                ?.takeIf { it.isNotEmpty() }
                ?.let { settings.json.decodeFromString<UserProfile?>(it) }
        }.getOrNull()
        set(value) {
            runCatching {
                val editor = settings.sharedPreferences.edit()
                editor.putString("user_profile", value?.let { settings.json.encodeToString<UserProfile>(it) } ?: "")
                editor.apply()
            }
        }
}
