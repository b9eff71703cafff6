/*
 * Builds the app's single shared MCLogger from two configurations: a local logger config and a
 * Kibana config. The local config turns on debug output only when the build is not a product
 * release. The Kibana config sets product metadata, sends only entries at Info priority or higher,
 * and attaches a common payload built by obtainCommonPayloads. That payload combines device data
 * from IotService, cafeteria and restaurant settings, and the account name. UserService and
 * IotService arrive as Providers and are resolved inside the payload lambda, so they are fetched
 * when that lambda runs, not when the logger is constructed.
 */
package com.lorrara.mctmobile.inject

import android.content.Context
import com.lorrara.android.cafeteria.iot.core.IotService
import com.lorrara.android.cafeteria.logger.MCKibanaConfigBuilder
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.logger.MCLoggerConfigBuilder
import com.lorrara.android.cafeteria.logger.McLoggerCommonPayload
import com.lorrara.android.cafeteria.logger.initKibana
import com.lorrara.android.cafeteria.logger.initMCLogger
import com.lorrara.android.cafeteria.logger.model.LogPriority
import com.lorrara.android.cafeteria.settingrecord.group.CafeteriaSettingsGroup
import com.lorrara.android.cafeteria.user.UserService
import com.lorrara.mctmobile.common.isProductRelease
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LoggerModule {
    /**
     * Hilt calls this once because of the Singleton scope. It builds both config builders and
     * hands them, with the application context, to MCLogger.invoke.
     */
    @Provides
    @Singleton
    fun provideMcLogger(
        @ApplicationContext context: Context,
        userService: Provider<UserService>,
        cafeteriaSettingsGroup: CafeteriaSettingsGroup,
        iotServiceProvider: Provider<IotService>,
    ): MCLogger {
        val mcLoggerConfigBuilder =
            provideMcLoggerConfigBuilder()
        val mcKibanaConfigBuilder = provideMcKibanaConfigBuilder(
            userService,
            cafeteriaSettingsGroup,
            iotServiceProvider,
        )
        return MCLogger.invoke(context, mcLoggerConfigBuilder, mcKibanaConfigBuilder)
    }

    /**
     * The obtainCommonPayloads lambda captures the Providers and calls userService.get() only when
     * it runs, while cafeteriaSettingsGroup is captured as an already-built instance.
     */
    private fun provideMcKibanaConfigBuilder(
        userService: Provider<UserService>,
        cafeteriaSettingsGroup: CafeteriaSettingsGroup,
        iotServiceProvider: Provider<IotService>,
    ): MCKibanaConfigBuilder = initKibana(
        obtainCommonPayloads = {
            obtainCommonPayloads(
                userService.get(),
                cafeteriaSettingsGroup,
                iotServiceProvider,
            )
        }
    ) {
        productName = "MctMobile"
        // This version string is the same one passed as commitHash to AppParams in NetworkModule,
        // so the two stay in step only if both are edited together.
        productVersion = "0.50.0_2a5b384"

        // Only entries of Info priority or higher are sent to Kibana
        loggable = { data -> data.priority >= LogPriority.Info }
    }

    /**
     * Debug is true on every build where isProductRelease() returns false.
     */
    private fun provideMcLoggerConfigBuilder(): MCLoggerConfigBuilder = initMCLogger {
        debug = !isProductRelease()
    }

    /**
     * IotService is resolved on each call. When initialDataOrNull() returns null, deviceId and
     * code each fall back to an empty string.
     */
    fun obtainCommonPayloads(
        userService: UserService,
        cafeteriaSettingsGroup: CafeteriaSettingsGroup,
        iotServiceProvider: Provider<IotService>,
    ): McLoggerCommonPayload {
        // initialDataOrNull() is called separately for deviceId and for code, so the two fields
        // come from two reads of IotService.
        return McLoggerCommonPayload(
            deviceId = iotServiceProvider.get().initialDataOrNull()?.deviceID ?: "",
            code = iotServiceProvider.get().initialDataOrNull()?.code ?: "",
            cafeteriaId = cafeteriaSettingsGroup.cafeteriaId,
            cafeteriaName = cafeteriaSettingsGroup.cafeteriaName,
            restaurantId = cafeteriaSettingsGroup.currentRestaurantId,
            restaurantName = cafeteriaSettingsGroup.currentRestaurantName,
            account = userService.accountName,
        )
    }
}
