/*
 * Implements the user service on top of a remote Api. Each call wraps its request in runCatching,
 * unwraps the response with dataOrThrow and passes the Result through
 * checkNetworkRequestException. A successful login gets a "Bearer" token prefix, is saved through
 * the base class and is announced as a Valid status, while a failed one is logged. Profile reads
 * go through one shared fetcher, whose server call is defined here.
 */
package com.lorrara.android.cafeteria.user.internal

import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.network.response.http.checkNetworkRequestException
import com.lorrara.android.cafeteria.network.response.http.dataOrThrow
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup
import com.lorrara.android.cafeteria.user.CardLoginRequest
import com.lorrara.android.cafeteria.user.PasswordLoginRequest
import com.lorrara.android.cafeteria.user.RefreshedAccessToken
import com.lorrara.android.cafeteria.user.TokenData
import com.lorrara.android.cafeteria.user.UserProfile
import com.lorrara.android.cafeteria.user.UserStatus
import com.lorrara.android.cafeteria.user.ensureTokenPrefix

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

@Singleton
internal class DefaultUserService @Inject constructor(
    remoteServiceFactory: RemoteServiceFactory,
    mcSystemSettingsGroup: McSystemSettingsGroup,
    coroutineDispatcher: CoroutineDispatcher,
    private val mcLogger: MCLogger,
    private val userSettings: UserSettings
) : AbsUserService(remoteServiceFactory, coroutineDispatcher, userSettings, mcSystemSettingsGroup) {

    /**
     * Built on first use, so the factory is not asked for the service while this singleton is
     * being constructed.
     */
    private val api: Api by lazy {
        remoteServiceFactory.createRemoteService(Api::class.java)
    }

    private val userProfileFetcher by lazy {
        // Supplies the server call to UserProfileFetcher; card login and getUserProfile share this
        // one instance.
        object : UserProfileFetcher(userSettings) {
            override suspend fun getUserProfileFromServer(): Result<UserProfile> {
                return runCatching { api.getUserProfile().dataOrThrow() }
                    .checkNetworkRequestException()
            }
        }
    }

    override suspend fun login(request: PasswordLoginRequest): Result<TokenData> {
        // Set before the request, so it holds the attempted name even when login fails;
        // accountName changes only on success.
        lastAccountName = request.username
        return runCatching { api.login(request).dataOrThrow() }
            .checkNetworkRequestException()
            .map { it.ensureTokenPrefix("Bearer") }
            .also {
                if (it.isSuccess) {
                    val result = it.getOrThrow()
                    accountName = request.username
                    // The token is stored before the Valid status is announced, so listeners hear
                    // of the change only after saving is done.
                    saveTokenData(result)
                    notifyUserStatusChanged(UserStatus.Valid(result))
                }
            }
            .onFailure { mcLogger.e(it) }
    }

    override suspend fun login(request: CardLoginRequest): Result<TokenData> {
        return runCatching { api.login(request).dataOrThrow() }
            .checkNetworkRequestException()
            .map { it.ensureTokenPrefix("Bearer") }
            .also {
                if (it.isSuccess) {
                    val result = it.getOrThrow()
                    saveTokenData(result)
                    // Forces a server fetch of the profile before the status change; its Result is
                    // ignored, so a failed fetch still leaves the login successful.
                    userProfileFetcher.getUserProfile(true)
                    notifyUserStatusChanged(UserStatus.Valid(result))
                }
            }
            .onFailure { mcLogger.e(it) }
    }

    override suspend fun getUserProfile(forceFromServer: Boolean): Result<UserProfile> {
        return userProfileFetcher.getUserProfile(forceFromServer)
    }

    /**
     * Unlike the logins, failures are not logged here, and only a successful refresh reaches
     * saveRefreshedAccessToken.
     */
    override suspend fun forceRefreshToken(): Result<RefreshedAccessToken> {
        // The refreshed token is returned as is, with no prefix added; it replaces the stored one.
        return runCatching { localApi.localForceRefreshToken().dataOrThrow() }
            .checkNetworkRequestException()
            .onSuccess { saveRefreshedAccessToken(it) }
    }
}
