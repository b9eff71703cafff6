/*
 * Maps AccountInfoV1 to a UserProfile, taking only name and realName, which become empty strings
 * when userInfo or the field is null. All other fields get fixed empty, zero or false values.
 */
package com.lorrara.android.cafeteria.user.internal

import com.lorrara.android.cafeteria.graphql.apicenter.standard.AccountInfoV1Query
import com.lorrara.android.cafeteria.user.UserProfile

internal fun AccountInfoV1Query.Data.AccountInfoV1.toUserProfile(): UserProfile {
    return UserProfile(
        name = userInfo?.name ?: "",
        realName = userInfo?.realName ?: "",
        accessToken = "",
        consumption = 0,
        balance = 0,
        cafeteriaScore = 0,
        sportScore = 0,
        needMobile = false,
        accountCompanyId = 0,
    )
}
