package com.lorrara.android.cafeteria.iot.core.repo.local

import com.lorrara.android.cafeteria.iot.core.repo.DeviceAppWithOrigin
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.Device

/**
 * The init results kept on the device; null when none is kept.
 */
interface Settings {
    var device: Device?
    var deviceApp: DeviceAppWithOrigin?
}
