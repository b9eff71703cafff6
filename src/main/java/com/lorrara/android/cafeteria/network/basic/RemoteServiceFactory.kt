/*
 * Builds one shared OkHttp client and hands out Retrofit services and per-URL Apollo clients over
 * it. The builder is filled first through buildRemoteServiceFactory and then given to
 * RemoteServiceFactory, which reads its interceptors when the client is made. On each request
 * CredentialInterceptor works out which credentials apply, stamps client, app, time and login
 * headers, logs timing in debug builds, and turns a 401 on an SSO request into a LoginState event.
 * The setting record is read per request, so a new login applies to the next call.
 */
package com.lorrara.android.cafeteria.network.basic

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.listener.LoginState
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.settingrecord.group.authToken
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.truetime.nowInMillis
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Converter
import retrofit2.Invocation
import retrofit2.Retrofit

/**
 * What a RemoteServiceFactory is made from; see [buildRemoteServiceFactory].
 */
class RemoteServiceFactoryBuilder internal constructor(
    internal val context: Context,
    internal val logger: MCLogger,
    internal val isDebug: Boolean,
    internal val appParams: AppParams,
    internal val settingRecord: SettingRecord,
    internal val mcTrueTime: MCTrueTime,
) {
    /**
     * Stays empty until setClientId is called; the header is then sent with an empty value.
     */
    internal var clientIdValue: String = ""
    internal var clientSecretValue: String = ""

    /** Run before the factory's own credential interceptor, in list order. */
    var customInterceptors: List<Interceptor> = emptyList()

    /** The converters of the factory's own Retrofit. */
    var converterFactories: List<Converter.Factory> = emptyList()

    /** The credentials every request carries unless it names its own ([UseTokenType]). */
    var tokenTypes: Set<TokenType> = setOf(TokenType.Sso)

    fun setClientId(clientId: String) {
        clientIdValue = clientId
    }

    fun setClientSecret(clientSecret: String) {
        clientSecretValue = clientSecret
    }

    internal companion object {
        /** Retrofit needs a base; the services name absolute URLs, which win over it. */
        const val BASE_URL = "https://baseinfo.service.example/"
    }
}

/**
 * Returns the filled builder, not a factory; hand it to RemoteServiceFactory.
 */
fun Context.buildRemoteServiceFactory(
    logger: MCLogger,
    isDebug: Boolean,
    appParams: AppParams,
    settingRecord: SettingRecord,
    mcTrueTime: MCTrueTime,
    block: RemoteServiceFactoryBuilder.() -> Unit = {},
): RemoteServiceFactoryBuilder =
    RemoteServiceFactoryBuilder(this, logger, isDebug, appParams, settingRecord, mcTrueTime).apply(block)

/**
 * Makes the app's Retrofit services and Apollo clients over one OkHttp client that adds the
 * client, app and login credentials to every request. A request refused with 401 while it asked
 * for the SSO login is reported on [loginStateFlow].
 */
class RemoteServiceFactory(private val builder: RemoteServiceFactoryBuilder) {

    // The buffer lets tryEmit succeed from the interceptor thread without suspending; with no
    // replay, events sent while nobody collects are lost.
    private val _loginStateFlow = MutableSharedFlow<LoginState>(extraBufferCapacity = 16)

    val loginStateFlow: SharedFlow<LoginState> = _loginStateFlow.asSharedFlow()

    // Custom interceptors are added first, so they see the request before the credential headers
    // are stamped and can still set the token-type header.
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .apply { builder.customInterceptors.forEach { addInterceptor(it) } }
        .addInterceptor(CredentialInterceptor())
        .build()

    // Lazy, so the builder's converter factories are read on first use.
    private val retrofit: Retrofit by lazy { newRetrofit() }

    private val apolloClients = ConcurrentHashMap<String, ApolloClient>()

    // Every Retrofit made here shares okHttpClient, so services built with other converters still
    // get the credentials.
    fun newRetrofit(converterFactories: List<Converter.Factory> = builder.converterFactories): Retrofit =
        Retrofit.Builder()
            .baseUrl(RemoteServiceFactoryBuilder.BASE_URL)
            .client(okHttpClient)
            .apply { converterFactories.forEach { addConverterFactory(it) } }
            .build()

    fun <T> createRemoteService(service: Class<T>, retrofit: Retrofit = this.retrofit): T =
        retrofit.create(service)

    /** One client per URL, shared by every caller asking for that URL. */
    fun obtainApolloClient(graphQLServiceUrl: String): ApolloClient =
        apolloClients.getOrPut(graphQLServiceUrl) {
            ApolloClient.Builder()
                .serverUrl(graphQLServiceUrl)
                .okHttpClient(okHttpClient)
                .build()
        }

    private inner class CredentialInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // First match wins: the token-type header (comma-separated names, trimmed, blanks
            // dropped, e.g. "Sso, Device"), then the UseTokenType annotation on a Retrofit method,
            // then the builder default; Apollo requests carry no Invocation tag; an unknown name
            // makes valueOf throw.
            val tokenTypes = request.header(HEADER_USE_TOKEN_TYPE)
                ?.split(",")?.filter { it.isNotBlank() }?.map { TokenType.valueOf(it.trim()) }?.toSet()
                ?: request.tag(Invocation::class.java)?.method()
                    ?.getAnnotation(UseTokenType::class.java)?.value?.toSet()
                ?: builder.tokenTypes
            // None anywhere in the set turns off both login credentials, even if Sso is listed
            // too.
            val withToken = TokenType.None !in tokenTypes
            val systemSettings = builder.settingRecord.mcSystemSettingsGroup
            val ssoToken = if (withToken && TokenType.Sso in tokenTypes) systemSettings.authToken() else ""
            val deviceId = if (withToken && TokenType.Device in tokenTypes) systemSettings.deviceID else ""
            val appParams = builder.appParams
            // The internal token-type header is removed so it never reaches the server.
            val sent = request.newBuilder()
                .removeHeader(HEADER_USE_TOKEN_TYPE)
                .header("User-Agent", "${appParams.productType.name}/${appParams.commitHash} (${builder.context.packageName})")
                .header("X-Client-Id", builder.clientIdValue)
                .header("X-Client-Secret", builder.clientSecretValue)
                .header("X-Product", appParams.productType.name)
                .header("X-App-Version", appParams.commitHash)
                .header("X-App-Branch", appParams.branchName)
                .header("X-Request-Time", builder.mcTrueTime.nowInMillis().toString())
                .apply {
                    // Empty values leave the header out rather than send it blank.
                    if (ssoToken.isNotEmpty()) header(HEADER_AUTHORIZATION, ssoToken)
                    if (deviceId.isNotEmpty()) header(HEADER_DEVICE_ID, deviceId)
                }
                .build()
            // Timed around proceed, so it covers the network and any interceptors after this one.
            val startNs = System.nanoTime()
            val response = chain.proceed(sent)
            if (builder.isDebug) {
                val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
                builder.logger.d("${sent.method} ${sent.url} -> ${response.code} (${tookMs}ms)")
            }
            // Requests without Sso, or with None, never signal; an empty token gives NotLogin, a
            // sent one Expired; the response is returned unchanged.
            if (response.code == 401 && withToken && TokenType.Sso in tokenTypes) {
                val state = if (ssoToken.isEmpty()) LoginState.NotLogin else LoginState.Expired
                builder.logger.w("${sent.method} ${sent.url} refused with 401, login $state")
                // When the buffer is full behind a slow collector, tryEmit returns false and the
                // event is dropped.
                _loginStateFlow.tryEmit(state)
            }
            return response
        }
    }

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_DEVICE_ID = "X-Device-Id"
    }
}
