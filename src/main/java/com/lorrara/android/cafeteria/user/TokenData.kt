package com.lorrara.android.cafeteria.user

import com.lorrara.android.cafeteria.network.basic.TokenRsp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tokens of a login. The expiry times are epoch milliseconds, 0 when unknown. The JSON key
 * tokenType fills tokenPrefix, as in TokenRsp.
 */
@Serializable
data class TokenData(
    val accessToken: String,
    val accessTokenExpiredAtTimeMills: Long,
    val refreshToken: String,
    val refreshTokenExpiredAtTimeMills: Long,
    val shouldCheckCorpExist: Int,
    @SerialName("tokenType")
    val tokenPrefix: String = "",
)

/**
 * Gives the token the prefix when the server sent none; a prefix already set stays.
 */
fun TokenData.ensureTokenPrefix(prefix: String): TokenData {
    return if (tokenPrefix.isEmpty()) copy(tokenPrefix = prefix) else this
}

/**
 * The tokens a forced refresh hands back.
 */
typealias RefreshedAccessToken = TokenRsp
