/*
 * Deserializable access and refresh token pair; tokenPrefix maps the tokenType key and is
 * optional.
 */
package com.lorrara.android.cafeteria.network.basic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenRsp(
    val accessToken: String,
    val refreshToken: String,
    @SerialName("tokenType")
    val tokenPrefix: String = "",
)
