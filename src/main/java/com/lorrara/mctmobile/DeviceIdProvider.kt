/*
 * Lazily resolves the IoT service on each call and returns its initial data's device ID, or an
 * empty string when none exists.
 */
package com.lorrara.mctmobile

import com.lorrara.android.cafeteria.iot.core.IotService
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceIdProvider @Inject constructor(
    private val iotServiceLazy: Lazy<IotService>,
) {
    fun getDeviceId() = iotServiceLazy.get().initialDataOrNull()?.deviceID.orEmpty()
}
