/*
 * Authenticates managers against a GraphQL server, by password or by employee card, and keeps the
 * stored tokens and user status in step using helpers from AbsUserService. Each login sends an
 * Apollo mutation marked TokenType.None and turns the returned access and refresh tokens into
 * TokenData. On success it saves the tokens and then announces UserStatus.Valid. Failures come
 * back in the returned Result and are also logged. Profile reads go through a lazily built
 * UserProfileFetcher, which calls the AccountInfoV1Query on the same lazily created Apollo client.
 */
package com.lorrara.android.cafeteria.user.internal

import com.lorrara.android.cafeteria.graphql.apicenter.standard.AccountInfoV1Query
import com.lorrara.android.cafeteria.graphql.apicenter.standard.ManagerLoginByEmployeeCardV1Mutation
import com.lorrara.android.cafeteria.graphql.apicenter.standard.ManagerLoginByNamePwdV1Mutation
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.ManagerLoginByEmployeeCardV1Input
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.ManagerLoginByNamePwdV1Input
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.network.basic.TokenType
import com.lorrara.android.cafeteria.network.basic.useTokenType
import com.lorrara.android.cafeteria.network.response.graphql.dataOrThrow
import com.lorrara.android.cafeteria.network.response.http.checkNetworkRequestException
import com.lorrara.android.cafeteria.network.response.http.dataOrThrow
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup
import com.lorrara.android.cafeteria.user.CardLoginRequest
import com.lorrara.android.cafeteria.user.PasswordLoginRequest
import com.lorrara.android.cafeteria.user.RefreshedAccessToken
import com.lorrara.android.cafeteria.user.TokenData
import com.lorrara.android.cafeteria.user.UserProfile
import com.lorrara.android.cafeteria.user.UserStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Singleton
internal class SsoUserService @Inject constructor(
    graphQLServerUrl: String,
    remoteServiceFactory: RemoteServiceFactory,
    coroutineDispatcher: CoroutineDispatcher,
    mcSystemSettingsGroup: McSystemSettingsGroup,
    private val mcLogger: MCLogger,
    private val userSettings: UserSettings,
) : AbsUserService(remoteServiceFactory, coroutineDispatcher, userSettings, mcSystemSettingsGroup) {

    /**
     * The client is created on first use, not at injection, from the URL passed to the
     * constructor.
     */
    private val apolloClient by lazy {
        remoteServiceFactory.obtainApolloClient(graphQLServerUrl)
    }

    private val userProfileFetcher by lazy {
        object : UserProfileFetcher(userSettings) {
            /**
             * Any exception from executing the query or from dataOrThrow is caught by runCatching
             * and passed through checkNetworkRequestException. Only a successful result is mapped
             * with toUserProfile.
             */
            override suspend fun getUserProfileFromServer(): Result<UserProfile> {
                return runCatching {
                    apolloClient.query(AccountInfoV1Query())
                        .execute()
                        .dataOrThrow()
                }
                    .checkNetworkRequestException()
                    .map { data ->
                        data.accountInfoV1.toUserProfile()
                    }
            }
        }
    }

    /**
     * Password login records lastAccountName before sending and accountName only after success, so
     * a failed attempt changes just the former.
     */
    override suspend fun login(request: PasswordLoginRequest): Result<TokenData> {
        // The last account name is stored before the request, so it is kept even when login fails.
        // accountName is set only after a successful login.
        lastAccountName = request.username
        val input = ManagerLoginByNamePwdV1Input(
            managerName = request.username,
            managerPassword = request.password
        )
        return runCatching {
            // Unlike later authenticated calls, this mutation is sent with TokenType.None rather
            // than a stored token type.
            apolloClient.mutation(ManagerLoginByNamePwdV1Mutation(input))
                .useTokenType(TokenType.None)
                .execute()
                .dataOrThrow()
        }
            .checkNetworkRequestException()
            .map { data ->
                val managerLoginByNamePwdV1 = data.managerLoginByNamePwdV1
                // Both expiry values are converted with toLong, and the access token's tokenType
                // becomes tokenPrefix. The fifth argument is passed positionally as 0.
                TokenData(
                    accessToken = managerLoginByNamePwdV1.accessToken.token,
                    accessTokenExpiredAtTimeMills = managerLoginByNamePwdV1.accessToken.expireAt.toLong(),
                    refreshToken = managerLoginByNamePwdV1.refreshToken.token,
                    refreshTokenExpiredAtTimeMills = managerLoginByNamePwdV1.refreshToken.expireAt.toLong(),
                    0,
                    tokenPrefix = managerLoginByNamePwdV1.accessToken.tokenType
                )
            }
            .onSuccess { data ->
                accountName = request.username
                // Saving comes before notifying, so the stored tokens are already in place when
                // UserStatus.Valid is sent.
                saveTokenData(data)
                notifyUserStatusChanged(UserStatus.Valid(data))
            }
            .apply {
                // Logs any failure, then apply hands back the same Result unchanged.
                exceptionOrNull()?.let { mcLogger.e(it) }
            }
    }

    /**
     * Card login maps credential and readerType to uid and type. It never touches lastAccountName
     * or accountName.
     */
    override suspend fun login(request: CardLoginRequest): Result<TokenData> {
        val input = ManagerLoginByEmployeeCardV1Input(
            uid = request.credential,
            type = request.readerType
        )
        return runCatching {
            apolloClient.mutation(ManagerLoginByEmployeeCardV1Mutation(input))
                .useTokenType(TokenType.None)
                .execute()
                .dataOrThrow()
        }
            .checkNetworkRequestException()
            .map { data ->
                val managerLoginByEmployeeCardV1 = data.managerLoginByEmployeeCardV1
                TokenData(
                    accessToken = managerLoginByEmployeeCardV1.accessToken.token,
                    accessTokenExpiredAtTimeMills = managerLoginByEmployeeCardV1.accessToken.expireAt.toLong(),
                    refreshToken = managerLoginByEmployeeCardV1.refreshToken.token,
                    refreshTokenExpiredAtTimeMills = managerLoginByEmployeeCardV1.refreshToken.expireAt.toLong(),
                    0,
                    tokenPrefix = managerLoginByEmployeeCardV1.accessToken.tokenType
                )
            }
            .onSuccess { data ->
                saveTokenData(data)
                // Forces a server fetch of the profile before the status change is announced. Its
                // Result is ignored, so a failed profile fetch does not make the login fail.
                userProfileFetcher.getUserProfile(true)
                notifyUserStatusChanged(UserStatus.Valid(data))
            }
            .apply {
                exceptionOrNull()?.let { mcLogger.e(it) }
            }
    }

    override suspend fun getUserProfile(forceFromServer: Boolean): Result<UserProfile> {
        // Passes forceFromServer straight through to the lazy fetcher.
        return userProfileFetcher.getUserProfile(forceFromServer)
    }

    /**
     * Refresh goes through localApi rather than the Apollo client. Errors come back as a failed
     * Result; a refreshed token replaces the stored one.
     */
    override suspend fun forceRefreshToken(): Result<RefreshedAccessToken> {
        return runCatching {
            localApi.localBffForceRefreshToken().dataOrThrow()
        }.checkNetworkRequestException()
            .onSuccess { saveRefreshedAccessToken(it) }
    }
}
