/*
 * Registers common payloads for Sentry reports, built from the user service, the cafeteria
 * settings and an IoT service provider.
 */
package com.lorrara.mctmobile.common

import com.lorrara.android.cafeteria.iot.core.IotService
import com.lorrara.android.cafeteria.settingrecord.group.CafeteriaSettingsGroup
import com.lorrara.android.cafeteria.user.UserService
import com.lorrara.logger.sentry.ext.sentryCommonConfigScope
import com.lorrara.mctmobile.inject.LoggerModule
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class SentryConfig @Inject constructor(
    private val mcCafeteriaSettingsGroup: CafeteriaSettingsGroup,
    private val userService: UserService,
    private val iotServiceProvider: Provider<IotService>,
) {
    /**
     * The IotService Provider is passed on as is, so it is resolved inside
     * LoggerModule.obtainCommonPayloads.
     */
    fun setupConfigScope() {
        sentryCommonConfigScope(
            commonPayloadSupplier = LoggerModule.obtainCommonPayloads(
                userService,
                mcCafeteriaSettingsGroup,
                iotServiceProvider,
            ),
        )
    }
}
