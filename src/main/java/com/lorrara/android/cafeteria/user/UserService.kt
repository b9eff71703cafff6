package com.lorrara.android.cafeteria.user

import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.user.di.DaggerUserComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow

interface UserService {

    /**
     * Name of the logged-in account, empty when nobody is logged in.
     */
    val accountName: String

    /**
     * Name last tried at the password login, kept after logout.
     */
    val lastAccountName: String

    val userStatusFlow: StateFlow<UserStatus>

    suspend fun login(request: PasswordLoginRequest): Result<TokenData>

    suspend fun login(request: CardLoginRequest): Result<TokenData>

    suspend fun logout(): Result<Unit>

    suspend fun getUserProfile(forceFromServer: Boolean): Result<UserProfile>

    suspend fun forceRefreshToken(): Result<RefreshedAccessToken>

    /**
     * Takes over a session stored by an older app version; false when a value is empty.
     */
    fun migrate(accountName: String, accessToken: String, refreshToken: String, tokenPrefix: String): Boolean

    companion object {

        private const val SSO_GRAPHQL_SERVER_URL = "https://fusion-merchant.example/graphql"

        fun createSsoUserService(
            mcLogger: MCLogger,
            settingRecord: SettingRecord,
            remoteServiceFactory: RemoteServiceFactory,
        ): UserService = DaggerUserComponent.factory()
            .create(mcLogger, settingRecord, remoteServiceFactory, SSO_GRAPHQL_SERVER_URL, Dispatchers.IO)
            .getSsoUserService()
    }
}

val UserService.userStatus: UserStatus
    get() = userStatusFlow.value
