/*
 * Builds a bearer token string by prefixing the stored access token.
 */
package com.lorrara.mctmobile.common

import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup

fun McSystemSettingsGroup.bearerAccessToken(): String {
    return "bearer $accessToken"
}
