/*
 * Defines the polling platform's tag and a function that returns an IotPlatform.Factory. The
 * factory builds the platform through the generated Dagger polling component, with no backend name
 * and the interval given in milliseconds.
 */
package com.lorrara.android.cafeteria.iot.platform.polling

import com.lorrara.android.cafeteria.iot.core.IotPlatform
import com.lorrara.android.cafeteria.iot.core.di.CoreComponent
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

const val IOT_PLATFORM_TAG_POLLING = "iot-platform-polling"

/**
 * The Duration is converted with inWholeMilliseconds, so the default of 10 seconds becomes 10000
 * and any fraction of a millisecond is dropped.
 */
fun IotPollingPlatformFactory(pollingInterval: Duration = 10.seconds) = object : IotPlatform.Factory {
    override val tag: String
        get() = IOT_PLATFORM_TAG_POLLING

    // Every call builds a new component and a new platform instance.
    override fun get(coreComponent: CoreComponent): IotPlatform =
            DaggerPollingComponent.factory()
                    .newInstance(coreComponent)
                    .factory
                    .create(tag = tag, backendName = null, pollingInterval = pollingInterval.inWholeMilliseconds)
}
