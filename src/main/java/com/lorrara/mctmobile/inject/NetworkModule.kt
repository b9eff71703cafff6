/*
 * Wires the networking stack in this order: the environment configuration, then the
 * RemoteServiceFactory that builds Retrofit-style remote services, then two service interfaces
 * created from that factory. EnvironmentConfig is the root: it supplies the EnvironmentBean that
 * holds the client credentials and backs ApplyEnvironmentInterceptor, and both of these feed into
 * provideRemoteServiceFactory. Building EnvironmentConfig also initialises EnvironmentSwitcher as
 * a side effect, so that setup happens the first time anything needs the config.
 * isProductRelease() decides the debuggable flags, whether the environment interceptor is
 * installed and the factory's debug mode.
 */
package com.lorrara.mctmobile.inject

import android.app.Application
import android.content.Context
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.lorrara.android.cafeteria.debugtools.core.DebugTools
import com.lorrara.android.cafeteria.environment.EnvironmentConfigCompiled
import com.lorrara.android.cafeteria.environmentconfig.EnvironmentConfig
import com.lorrara.android.cafeteria.environmentconfig.EnvironmentSwitcher
import com.lorrara.android.cafeteria.environmentconfig.bean.EnvironmentBean
import com.lorrara.android.cafeteria.environmentconfig.listener.OnEnvironmentChangeListener
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.basic.AppParams
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.network.basic.TokenType
import com.lorrara.android.cafeteria.network.basic.buildRemoteServiceFactory
import com.lorrara.android.cafeteria.projecttype.ProjectType
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.mctmobile.common.isProductRelease
import com.lorrara.mctmobile.datastore.ApplyEnvironmentInterceptor
import com.lorrara.mctmobile.datastore.service.BaseInfoService
import com.lorrara.mctmobile.datastore.service.OrderQueryService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * The also block runs once, since the Singleton scope builds the config only once. It gives
     * EnvironmentSwitcher the same config instance that the rest of the graph receives.
     */
    @Provides
    @Singleton
    fun provideEnvironmentConfig(
        application: Application,
    ): EnvironmentConfig {
        return EnvironmentConfigCompiled(
            application.applicationContext,
            !isProductRelease(),
        ).also {
            EnvironmentSwitcher.initEnvironmentSwitcher(
                application = application,
                isDebuggable = !isProductRelease(),
                environmentConfig = it,
            )
            // The application is notified of environment changes only if it implements
            // OnEnvironmentChangeListener; otherwise no listener is added.
            if (application is OnEnvironmentChangeListener) {
                it.addOnEnvironmentChangeListener(application)
            }
        }
    }

    /**
     * The Singleton scope keeps the object returned by the first read of
     * environmentConfig.environment, and the client id and secret set on the factory come from
     * that object.
     */
    @Provides
    @Singleton
    fun provideApiEnvironment(
        environmentConfig: EnvironmentConfig,
    ): EnvironmentBean {
        return environmentConfig.environment
    }

    /**
     * The interceptor wraps the same singleton EnvironmentConfig that EnvironmentSwitcher was
     * given.
     */
    @Provides
    @Singleton
    fun provideApplyEnvironmentInterceptor(
        environmentConfig: EnvironmentConfig,
    ): ApplyEnvironmentInterceptor {
        return ApplyEnvironmentInterceptor(
            environmentConfig
        )
    }

    @ExperimentalSerializationApi
    @Provides
    @Singleton
    fun provideRemoteServiceFactory(
        @ApplicationContext context: Context,
        settingRecord: SettingRecord,
        json: Json,
        mcLogger: MCLogger,
        environmentBean: EnvironmentBean,
        applyEnvironmentInterceptor: ApplyEnvironmentInterceptor,
        mcTrueTime: MCTrueTime,
        debugTools: DebugTools,
    ): RemoteServiceFactory {
        // Every remote service from this factory decodes and encodes bodies with the injected Json
        // instance, using the application/json media type.
        val converterFactory = json.asConverterFactory(
            "application/json".toMediaType(),
        )
        return RemoteServiceFactory(
            context.buildRemoteServiceFactory(
                logger = mcLogger,
                isDebug = !isProductRelease(),
                appParams = AppParams(
                    productType = ProjectType.MctMobile,
                    branchName = "release/oldPosV3NfcRearm",
                    commitHash = "0.50.0_2a5b384",
                ),
                settingRecord = settingRecord,
                mcTrueTime = mcTrueTime,
            ) {
                setClientId(environmentBean.clientId)
                setClientSecret(environmentBean.clientSecret)
                // Order matters here: the environment interceptor comes first, followed by the
                // debug tools interceptor when one exists. For example, a product release where
                // obtainNetworkInterceptor() returns null gets an empty list.
                customInterceptors = buildList {
                    // Environment switching is only applied outside of product releases
                    if (!isProductRelease()) {
                        add(applyEnvironmentInterceptor)
                    }
                    debugTools.obtainNetworkInterceptor()?.let {
                        add(it)
                    }
                }
                converterFactories = listOf(
                    converterFactory
                )
                // The factory is configured to handle both SSO and device tokens.
                tokenTypes = setOf(TokenType.Sso, TokenType.Device)
            }
        )
    }

    /**
     * Both services come from the one singleton factory, so they share its interceptors, converter
     * and token setup.
     */
    @ExperimentalSerializationApi
    @Provides
    @Singleton
    fun provideBaseInfoService(
        remoteServiceFactory: RemoteServiceFactory,
    ): BaseInfoService = remoteServiceFactory.createRemoteService(BaseInfoService::class.java)

    @ExperimentalSerializationApi
    @Provides
    @Singleton
    fun provideOrderQueryService(
        remoteServiceFactory: RemoteServiceFactory,
    ): OrderQueryService = remoteServiceFactory.createRemoteService(OrderQueryService::class.java)
}
