package com.lorrara.android.cafeteria.user.internal

import com.lorrara.android.cafeteria.network.basic.TokenType
import com.lorrara.android.cafeteria.network.basic.UseTokenType
import com.lorrara.android.cafeteria.network.response.http.ApiResponse
import com.lorrara.android.cafeteria.user.RefreshedAccessToken
import retrofit2.http.POST

/**
 * Forced token refresh. The server keeps each session's refresh token and renews the session of the
 * access token sent, also when that token has expired; it refuses with 401 once the session's
 * refresh token has expired too.
 */
internal interface LocalApi {

    /** For the REST login of DefaultUserService. */
    @UseTokenType(TokenType.Sso)
    @POST("https://svc-one.example/user/token/refresh")
    suspend fun localForceRefreshToken(): ApiResponse<RefreshedAccessToken>

    /** For the SSO (GraphQL) login of SsoUserService. */
    @UseTokenType(TokenType.Sso)
    @POST("https://fusion-merchant.example/token/refresh")
    suspend fun localBffForceRefreshToken(): ApiResponse<RefreshedAccessToken>
}
