/*
 * Runs login, restart, token refresh and logout of the user services against the StandInServer
 * login routes, and asserts both the service state and what is stored in SettingRecord. setUp
 * resets the server and builds one RemoteServiceFactory with the Sso and Device token types. Every
 * service is then built from the same logger, record and factory, so a later ssoUserService() call
 * sees what an earlier one stored. accountInfoName confirms the stored login with an account-info
 * query, and moveServerClock shifts the server clock to make tokens expire.
 */
package com.lorrara.android.cafeteria.user

import android.app.Application
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.lorrara.android.cafeteria.graphql.apicenter.standard.AccountInfoV1Query
import com.lorrara.android.cafeteria.graphql.apicenter.standard.ManagerLoginByNamePwdWithAccountInfoV1Mutation
import com.lorrara.android.cafeteria.graphql.apicenter.standard.RefreshTokenV1Mutation
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.ManagerLoginByNamePwdV1Input
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RefreshTokenV1Input
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.logger.MCSimpleLoggerConfigBuilder
import com.lorrara.android.cafeteria.network.basic.AppParams
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.network.basic.TokenType
import com.lorrara.android.cafeteria.network.basic.buildRemoteServiceFactory
import com.lorrara.android.cafeteria.network.basic.useTokenType
import com.lorrara.android.cafeteria.network.exception.McApiException
import com.lorrara.android.cafeteria.network.exception.McBffApiException
import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.generateDefaultConfigJson
import com.lorrara.android.cafeteria.network.response.graphql.dataOrThrow
import com.lorrara.android.cafeteria.projecttype.ProjectType
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.settingrecord.group.authToken
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.user.di.DaggerUserComponent
import com.lorrara.test.StandInServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The user services against the stand-in login servers (stubs/server/routes_user.py, accounts of
 * stubs/server/data.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserServiceTest {
    private val application = RuntimeEnvironment.getApplication()
    private val logger = MCLogger(MCSimpleLoggerConfigBuilder())
    /**
     * One record per test instance: the services write the login into it, and the assertions read
     * it back through systemSettings.
     */
    private val settingRecord = SettingRecord(application)
    private val systemSettings = settingRecord.mcSystemSettingsGroup
    /**
     * Built in setUp after the server reset, because it needs the logger and record above.
     */
    private lateinit var factory: RemoteServiceFactory

    @Before
    fun setUp() {
        StandInServer.reset()
        factory = RemoteServiceFactory(
            application.buildRemoteServiceFactory(
                logger, false, AppParams(ProjectType.MctMobile, "main", "0.50.0"), settingRecord, MCTrueTime(logger),
            ) {
                // Responses are decoded with the project's default Json configuration through the
                // kotlinx serialization converter.
                converterFactories = listOf(generateDefaultConfigJson().asConverterFactory("application/json".toMediaType()))
                tokenTypes = setOf(TokenType.Sso, TokenType.Device)
            },
        )
    }

    /** As the app builds it (AppModule.provideUserService); a second call is the service after a restart. */
    private fun ssoUserService() = UserService.createSsoUserService(logger, settingRecord, factory)

    /**
     * The REST-based DefaultUserService, built through the Dagger user component from the same
     * logger, record and factory plus a GraphQL endpoint and the IO dispatcher.
     */
    private fun restUserService() = DaggerUserComponent.factory()
        .create(logger, settingRecord, factory, "https://fusion-merchant.example/graphql", Dispatchers.IO)
        .getDefaultUerService()

    /**
     * Hours become a millisecond skew: 3 gives 10800000, and 31 * 24 gives 31 days.
     */
    private fun moveServerClock(hours: Long) = StandInServer.putState("clockSkewMs", "${hours * 3_600_000}")

    /** The stored login is accepted by the server. */
    private fun accountInfoName(): String? = runBlocking {
        // dataOrThrow fails the test if the server refuses the query. Otherwise the account's name
        // comes back, or null when the reply has no user info.
        factory.obtainApolloClient("https://fusion-merchant.example/graphql").query(AccountInfoV1Query())
            .execute().dataOrThrow().accountInfoV1.userInfo?.name
    }

    /**
     * Waits up to 5 s for the first status that matches, because some status changes arrive after
     * the call that caused them. withTimeout throws if no such status appears.
     */
    private fun UserService.awaitStatus(predicate: (UserStatus) -> Boolean) = runBlocking {
        withTimeout(5_000) { userStatusFlow.first(predicate) }
    }

    @Test
    fun passwordLoginIsKeptAcrossRestartAndLogoutClearsIt() = runBlocking {
        val service = ssoUserService()
        // Nothing is stored yet, so a new service starts logged out.
        assertEquals(UserStatus.NotLogin, service.userStatus)

        val tokenData = service.login(PasswordLoginRequest("zhangwei", "123456")).getOrThrow()

        assertEquals(UserStatus.Valid(tokenData), service.userStatus)
        assertEquals("zhangwei", service.accountName)
        // The stored header value is the prefix "Bearer", a space, and the new access token.
        assertEquals("Bearer ${tokenData.accessToken}", systemSettings.authToken())
        assertEquals("zhangwei", accountInfoName())

        // A second service reads the login back from the shared record rather than logging in
        // again.
        val restarted = ssoUserService()
        assertEquals(UserStatus.Valid(tokenData), restarted.userStatus)
        assertEquals("zhangwei", restarted.accountName)
        assertEquals("张伟", restarted.getUserProfile(false).getOrThrow().realName)

        // Logout clears the status, the account name and the stored token, but keeps
        // lastAccountName. A further new service still starts logged out.
        restarted.logout().getOrThrow()
        assertEquals(UserStatus.NotLogin, restarted.userStatus)
        assertEquals("", restarted.accountName)
        assertEquals("zhangwei", restarted.lastAccountName)
        assertEquals("", systemSettings.authToken())
        assertEquals(UserStatus.NotLogin, ssoUserService().userStatus)
    }

    @Test
    fun refusedLoginsLeaveNobodyLoggedIn() = runBlocking {
        val service = ssoUserService()

        // exceptionOrNull returns the failure of each refused login, so both attempts run even
        // though neither succeeds.
        val wrongPassword = service.login(PasswordLoginRequest("zhangwei", "654321")).exceptionOrNull()
        val unknownCard = service.login(CardLoginRequest("0400000000", "NFC")).exceptionOrNull()

        // Each refusal has its own code: one for a wrong password and one for an unknown card.
        assertEquals("40101", (wrongPassword as McBffApiException).code)
        assertEquals("用户名或密码错误", wrongPassword.humanReadableMessage)
        assertEquals("40102", (unknownCard as McBffApiException).code)
        assertEquals(UserStatus.NotLogin, service.userStatus)
        assertEquals("", service.accountName)
        assertEquals("zhangwei", service.lastAccountName)
        // Neither refusal stored a token.
        assertEquals("", systemSettings.authToken())
    }

    @Test
    fun cardLoginTakesTheAccountNameFromTheProfile() = runBlocking {
        val service = ssoUserService()

        // The card request carries only the card number and its type, so the account name asserted
        // next must come from the profile the service fetches.
        service.login(CardLoginRequest("04F6E5D4C3B2A1", "NFC")).getOrThrow()

        assertTrue(service.userStatus is UserStatus.Valid)
        assertEquals("liuyang", service.accountName)
        assertEquals("liuyang", accountInfoName())
    }

    @Test
    fun expiredTokenIsRefreshedUntilTheRefreshTokenExpires() = runBlocking {
        val service = ssoUserService()
        val login = service.login(PasswordLoginRequest("zhangwei", "123456")).getOrThrow()
        // Moving the server clock 3 hours is expected to expire the access token but not the
        // refresh token.
        moveServerClock(3)

        // The refresh must replace the token in three places: the result, the stored header value
        // and the Valid status.
        val refreshed = service.forceRefreshToken().getOrThrow()

        assertNotEquals(login.accessToken, refreshed.accessToken)
        assertEquals("Bearer ${refreshed.accessToken}", systemSettings.authToken())
        assertEquals(refreshed.accessToken, (service.userStatus as UserStatus.Valid).tokenData.accessToken)
        assertEquals("zhangwei", accountInfoName())

        // After 31 days the refresh itself fails. The status turns Expired asynchronously, hence
        // awaitStatus, and the stored token is cleared.
        moveServerClock(31 * 24)
        assertTrue(service.forceRefreshToken().isFailure)
        service.awaitStatus { it is UserStatus.Expired }
        assertEquals("", systemSettings.authToken())
    }

    /** The REST login of DefaultUserService. */
    @Test
    fun restLoginsPrefixTheTokenAndRefuseWrongCredentials() = runBlocking {
        val service = restUserService()

        // The REST service reports a refusal as McApiException with a text code, and stays logged
        // out.
        val refused = service.login(PasswordLoginRequest("liuyang", "000000")).exceptionOrNull()
        assertEquals("USER_PASSWORD_ERROR", (refused as McApiException).code)
        assertEquals(UserStatus.NotLogin, service.userStatus)

        val tokenData = service.login(PasswordLoginRequest("liuyang", "888888")).getOrThrow()
        assertEquals("Bearer", tokenData.tokenPrefix)
        assertEquals("刘洋", service.getUserProfile(true).getOrThrow().realName)
        // The logout result is not checked here; it only clears the way for the card login.
        service.logout()

        service.login(CardLoginRequest("04A1B2C3D4E5F6", "NFC")).getOrThrow()
        // For this card the service gives the account name that the card maps to on the server.
        assertEquals("zhangwei", service.accountName)
        assertTrue(service.login(CardLoginRequest("0400000000", "NFC")).exceptionOrNull() is McApiException)
    }

    /** The standard login-with-account-info and refresh operations. */
    @Test
    fun standardLoginWithAccountInfoAndRefreshOperations() = runBlocking {
        val apollo = factory.obtainApolloClient("https://fusion-merchant.example/graphql")
        // The raw mutations use TokenType.None because no login is stored yet when they run.
        val login = apollo.mutation(
            ManagerLoginByNamePwdWithAccountInfoV1Mutation(ManagerLoginByNamePwdV1Input("chenjing", "666666")),
        ).useTokenType(TokenType.None).execute().dataOrThrow().managerLoginByNamePwdWithAccountInfoV1
        assertEquals("陈静", login.accountInfo.userInfo?.realName)

        val refresh = RefreshTokenV1Mutation(RefreshTokenV1Input(login.refreshToken.token))
        val renewed = apollo.mutation(refresh).useTokenType(TokenType.None).execute().dataOrThrow().refreshTokenV1
        // The renewed token is written into the settings by hand so that accountInfoName sends it.
        systemSettings.tokenPrefix = renewed.accessToken.tokenType
        systemSettings.accessToken = renewed.accessToken.token
        assertEquals("chenjing", accountInfoName())

        moveServerClock(31 * 24)
        // After 31 days on the server clock the same refresh token is refused, and dataOrThrow
        // throws McBffApiException.
        val expired = apollo.mutation(refresh).useTokenType(TokenType.None).execute()
        assertTrue(runCatching { expired.dataOrThrow() }.exceptionOrNull() is McBffApiException)
    }
}
