/*
 * An account's profile, decoded from the server's JSON by kotlinx.serialization, holding its
 * names, an access token, money and score figures and the company id.
 */
package com.lorrara.android.cafeteria.user

import kotlinx.serialization.Serializable

@Serializable
data class UserProfile(
    val name: String,
    val realName: String,
    val accessToken: String,
    val consumption: Long,
    val balance: Long,
    val cafeteriaScore: Long,
    val sportScore: Long,
    val needMobile: Boolean,
    val accountCompanyId: Long,
) {
    /**
     * The account's login name, which is its name.
     */
    val username: String
        get() = name
}
