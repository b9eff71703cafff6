package com.lorrara.android.cafeteria.settingrecord.group

import com.lorrara.android.cafeteria.settingrecord.SettingsGroup

/**
 * Settings every library reads: the device's registration and the signed-in user's tokens.
 */
class McSystemSettingsGroup internal constructor(private val group: SettingsGroup) {
    /** The device's code, shown on the settings page. */
    var code: String
        get() = group.safeReadString(KEY_CODE, "")
        set(value) = group.writeString(KEY_CODE, value)

    var deviceID: String
        get() = group.safeReadString(KEY_DEVICE_ID, "")
        set(value) = group.writeString(KEY_DEVICE_ID, value)

    var accessToken: String
        get() = group.safeReadString(KEY_ACCESS_TOKEN, "")
        set(value) = group.writeString(KEY_ACCESS_TOKEN, value)

    var refreshToken: String
        get() = group.safeReadString(KEY_REFRESH_TOKEN, "")
        set(value) = group.writeString(KEY_REFRESH_TOKEN, value)

    /** The token's scheme, e.g. "Bearer". */
    var tokenPrefix: String
        get() = group.safeReadString(KEY_TOKEN_PREFIX, "")
        set(value) = group.writeString(KEY_TOKEN_PREFIX, value)

    companion object {
        const val GROUP_NAME = "mc_system_settings"
        private const val KEY_CODE = "code"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_TOKEN_PREFIX = "token_prefix"
    }
}

/**
 * The signed-in user's credential as sent in the Authorization header ("<prefix> <token>"); empty
 * when no one is signed in.
 */
fun McSystemSettingsGroup.authToken(): String =
    if (accessToken.isEmpty()) "" else listOf(tokenPrefix, accessToken).filter { it.isNotEmpty() }.joinToString(" ")
