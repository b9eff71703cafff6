/*
 * Retrofit endpoints for the password login, the card login and the profile read, each with an
 * absolute URL, so the client's base URL is not used.
 */
package com.lorrara.android.cafeteria.user.internal

import com.lorrara.android.cafeteria.network.basic.TokenType
import com.lorrara.android.cafeteria.network.basic.UseTokenType
import com.lorrara.android.cafeteria.network.response.http.ApiResponse
import com.lorrara.android.cafeteria.user.CardLoginRequest
import com.lorrara.android.cafeteria.user.PasswordLoginRequest
import com.lorrara.android.cafeteria.user.TokenData
import com.lorrara.android.cafeteria.user.UserProfile
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * REST login of DefaultUserService. The logins are sent without a token.
 */
internal interface Api {

    @UseTokenType(TokenType.None)
    @POST("https://svc-one.example/user/login/password")
    suspend fun login(@Body request: PasswordLoginRequest): ApiResponse<TokenData>

    /**
     * Shares its name with the password login; Kotlin picks the overload by the request type
     * passed.
     */
    @UseTokenType(TokenType.None)
    @POST("https://svc-one.example/user/login/card")
    suspend fun login(@Body request: CardLoginRequest): ApiResponse<TokenData>

    /**
     * Has no UseTokenType, unlike the logins, so it does not take TokenType.None.
     */
    @GET("https://svc-one.example/user/profile")
    suspend fun getUserProfile(): ApiResponse<UserProfile>
}
