/*
 * Shared base for user services that keeps the account name and token data in UserSettings and
 * copies the token strings into McSystemSettingsGroup. At construction it sets the starting status
 * from any stored token. It then follows the remote service factory's login state on its own
 * scope, wiping storage and publishing NotLogin or Expired when the network layer reports either.
 * Subclasses, migrate and logout change the session through saveTokenData or clearTokenData, then
 * call notifyUserStatusChanged.
 */
package com.lorrara.android.cafeteria.user.internal

import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.network.listener.LoginState
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup
import com.lorrara.android.cafeteria.user.RefreshedAccessToken
import com.lorrara.android.cafeteria.user.TokenData
import com.lorrara.android.cafeteria.user.UserService
import com.lorrara.android.cafeteria.user.UserStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal abstract class AbsUserService(
    remoteServiceFactory: RemoteServiceFactory,
    coroutineDispatcher: CoroutineDispatcher,
    private val userSettings: UserSettings,
    private val mcSystemSettingsGroup: McSystemSettingsGroup
) : UserService {

    /**
     * Supervisor scope on the injected dispatcher. Nothing in this class cancels it, so the
     * login-state collector runs for as long as the scope does.
     */
    private val coroutineScope: CoroutineScope

    /**
     * Created by the remote service factory on first access rather than at construction.
     */
    internal val localApi: LocalApi by lazy { remoteServiceFactory.createRemoteService(LocalApi::class.java) }

    private val _userStatusFlow: MutableStateFlow<UserStatus>

    override var accountName: String
        get() = userSettings.loginUserName
        protected set(value) {
            userSettings.loginUserName = value
        }

    override var lastAccountName: String
        get() = userSettings.lastLoginUserName
        protected set(value) {
            userSettings.lastLoginUserName = value
        }

    override val userStatusFlow: StateFlow<UserStatus>
        get() = _userStatusFlow.asStateFlow()

    init {
        coroutineScope = CoroutineScope(coroutineDispatcher + SupervisorJob())

        // With a stored token the service starts as Valid with that token; with none it starts as
        // NotLogin.
        val tokenData = userSettings.tokenData
        _userStatusFlow = MutableStateFlow(if (tokenData != null) UserStatus.Valid(tokenData) else UserStatus.NotLogin)

        // Drop the stored session whenever the network layer reports the login as gone or expired.
        remoteServiceFactory.loginStateFlow
            .onEach { loginState ->
                when (loginState) {
                    LoginState.NotLogin -> {
                        clearTokenData()
                        _userStatusFlow.value = UserStatus.NotLogin
                    }

                    LoginState.Expired -> {
                        // Read before clearing, because clearTokenData nulls it. If no token was
                        // stored, the status falls back to NotLogin instead of Expired.
                        val expiredTokenData = userSettings.tokenData
                        clearTokenData()
                        expiredTokenData?.let { _userStatusFlow.value = UserStatus.Expired(it) }
                            ?: run { _userStatusFlow.value = UserStatus.NotLogin }
                    }
                }
            }
            .launchIn(coroutineScope)
    }

    override fun migrate(accountName: String, accessToken: String, refreshToken: String, tokenPrefix: String): Boolean {
        // An empty tokenPrefix is still accepted; only the name and both tokens must be non-empty.
        if (accountName.isEmpty() || accessToken.isEmpty() || refreshToken.isEmpty()) {
            return false
        }

        this.accountName = accountName
        // Migrated tokens carry 0 for both expiry times and for shouldCheckCorpExist.
        val tokenData = TokenData(
            accessToken = accessToken,
            accessTokenExpiredAtTimeMills = 0,
            refreshToken = refreshToken,
            refreshTokenExpiredAtTimeMills = 0,
            shouldCheckCorpExist = 0,
            tokenPrefix = tokenPrefix
        )
        saveTokenData(tokenData)
        notifyUserStatusChanged(UserStatus.Valid(tokenData))
        return true
    }

    protected fun notifyUserStatusChanged(userStatus: UserStatus) {
        _userStatusFlow.value = userStatus
    }

    /**
     * Open for subclasses. The three copied strings must stay in step with userSettings.tokenData.
     */
    protected open fun saveTokenData(tokenData: TokenData) {
        userSettings.tokenData = tokenData
        mcSystemSettingsGroup.accessToken = tokenData.accessToken
        mcSystemSettingsGroup.refreshToken = tokenData.refreshToken
        mcSystemSettingsGroup.tokenPrefix = tokenData.tokenPrefix
    }

    /**
     * Puts a refreshed token in place of the stored one; nothing is stored when nobody is logged in.
     */
    protected fun saveRefreshedAccessToken(refreshed: RefreshedAccessToken) {
        val stored = userSettings.tokenData ?: return
        // All other stored fields, including the refresh-token expiry, are kept. An empty
        // refreshed prefix keeps the old one, so a stored "Bearer" with a refreshed "" stays
        // "Bearer".
        val tokenData = stored.copy(
            accessToken = refreshed.accessToken,
            accessTokenExpiredAtTimeMills = 0,
            refreshToken = refreshed.refreshToken,
            tokenPrefix = refreshed.tokenPrefix.ifEmpty { stored.tokenPrefix },
        )
        saveTokenData(tokenData)
        notifyUserStatusChanged(UserStatus.Valid(tokenData))
    }

    /**
     * Also clears the account name and profile but leaves lastAccountName. It publishes no status,
     * so callers must do that.
     */
    protected open fun clearTokenData() {
        accountName = ""
        userSettings.tokenData = null
        userSettings.userProfile = null
        mcSystemSettingsGroup.accessToken = ""
        mcSystemSettingsGroup.refreshToken = ""
        mcSystemSettingsGroup.tokenPrefix = ""
    }

    /**
     * Always succeeds, because it only clears local storage and makes no remote call.
     */
    override suspend fun logout(): Result<Unit> {
        clearTokenData()
        notifyUserStatusChanged(UserStatus.NotLogin)
        return Result.success(Unit)
    }

}
