/*
 * Builds a RemoteServiceFactory from credentials stored in SettingRecord and checks, against a
 * server that echoes requests back, which headers each token type adds and what loginStateFlow
 * reports when the stored token is refused. setUp writes the token, its prefix and the device id
 * before building the factory, and every test calls the AdminApi service created from it.
 */
package com.lorrara.android.cafeteria.network

import android.app.Application
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.logger.MCSimpleLoggerConfigBuilder
import com.lorrara.android.cafeteria.network.basic.AppParams
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.network.basic.TokenType
import com.lorrara.android.cafeteria.network.basic.UseTokenType
import com.lorrara.android.cafeteria.network.basic.buildRemoteServiceFactory
import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.generateDefaultConfigJson
import com.lorrara.android.cafeteria.network.listener.LoginState
import com.lorrara.android.cafeteria.network.response.http.ApiResponse
import com.lorrara.android.cafeteria.network.response.http.dataOrThrow
import com.lorrara.android.cafeteria.projecttype.ProjectType
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.test.StandInServer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteServiceFactoryTest {
    interface AdminApi {
        @GET("https://svc-one.example/__admin/echo")
        suspend fun echo(): JsonObject

        @UseTokenType(TokenType.None)
        @GET("https://svc-one.example/__admin/echo")
        suspend fun echoWithoutToken(): JsonObject

        @GET("https://svc-one.example/__admin/whoami")
        suspend fun whoami(): ApiResponse<JsonObject>
    }

    private val application = RuntimeEnvironment.getApplication()
    private val settingRecord = SettingRecord(application)
    private lateinit var factory: RemoteServiceFactory
    private lateinit var api: AdminApi

    @Before
    fun setUp() {
        StandInServer.reset()
        settingRecord.mcSystemSettingsGroup.run {
            accessToken = "tok-1"
            tokenPrefix = "Bearer"
            deviceID = "dev-1"
        }
        val logger = MCLogger(MCSimpleLoggerConfigBuilder())
        factory = RemoteServiceFactory(
            application.buildRemoteServiceFactory(
                logger, false, AppParams(ProjectType.MctMobile, "main", "0.50.0"), settingRecord, MCTrueTime(logger),
            ) {
                setClientId("mct-mobile-pos")
                converterFactories = listOf(generateDefaultConfigJson().asConverterFactory("application/json".toMediaType()))
                // Only Sso and Device credentials are enabled here; a method can still opt out
                // with @UseTokenType(TokenType.None), as echoWithoutToken does.
                tokenTypes = setOf(TokenType.Sso, TokenType.Device)
            },
        )
        api = factory.createRemoteService(AdminApi::class.java)
    }

    /**
     * A header that was not sent comes back as null; a reply without a headers object throws on
     * the !!.
     */
    private fun JsonObject.header(name: String) = this["headers"]!!.jsonObject[name]?.jsonPrimitive?.content

    @Test
    fun eachRequestCarriesTheCredentialsOfItsTokenTypes() = runBlocking {
        val withTokens = api.echo()
        // Sso puts the prefix, a space and the token into Authorization, Device puts the device id
        // into X-Device-Id, and the client id goes into X-Client-Id.
        assertEquals(
            listOf("Bearer tok-1", "dev-1", "mct-mobile-pos"),
            listOf(withTokens.header("Authorization"), withTokens.header("X-Device-Id"), withTokens.header("X-Client-Id")),
        )
        val withoutToken = api.echoWithoutToken()
        assertEquals(listOf(null, null), listOf(withoutToken.header("Authorization"), withoutToken.header("X-Device-Id")))
    }

    /** The server's answer to whoami with the stored token, and what loginStateFlow reported. */
    private fun whoami(): Pair<String, LoginState?> = runBlocking {
        // UNDISPATCHED runs the collector until it suspends, so it is already waiting on
        // loginStateFlow before the request starts; with no report within 3 seconds the state is
        // null.
        val state = async(start = CoroutineStart.UNDISPATCHED) {
            runCatching { withTimeout(3_000) { factory.loginStateFlow.first() } }.getOrNull()
        }
        val answer = runCatching { api.whoami().dataOrThrow()["account"]!!.jsonPrimitive.content }
        // On success the collector is cancelled and null is reported; on failure the state is
        // awaited, and the exception's message takes the place of the account in the pair.
        val reported = if (answer.isSuccess) null.also { state.cancel() } else state.await()
        (answer.getOrNull() ?: answer.exceptionOrNull()!!.message!!) to reported
    }

    @Test
    fun refusedLoginIsReportedAsExpiredOrNotLogin() {
        // A session expiring an hour from now returns its account with no state, an expiresAt of 0
        // is reported as Expired, and a cleared stored token as NotLogin.
        val later = System.currentTimeMillis() + 3_600_000
        StandInServer.putState("sessions", """{"tok-1": {"account": "zhangwei", "expiresAt": $later}}""")
        assertEquals("zhangwei" to null, whoami())

        StandInServer.putState("sessions", """{"tok-1": {"account": "zhangwei", "expiresAt": 0}}""")
        assertEquals(LoginState.Expired, whoami().second)

        settingRecord.mcSystemSettingsGroup.accessToken = ""
        assertEquals(LoginState.NotLogin, whoami().second)
    }
}
