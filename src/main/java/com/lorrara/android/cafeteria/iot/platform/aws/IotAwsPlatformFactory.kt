package com.lorrara.android.cafeteria.iot.platform.aws

import com.lorrara.android.cafeteria.iot.core.IotPlatform
import com.lorrara.android.cafeteria.iot.core.di.CoreComponent

const val IOT_PLATFORM_TAG_AWS = "iot-platform-aws"

/**
 * The MQTT-over-TLS port of AWS IoT Core.
 */
const val AWS_IOT_MQTT_PORT = "8883"

/**
 * The platform connects as the initialized device, so it can be built only after device init.
 */
@Suppress("FunctionName")
fun IotAwsPlatformFactory(host: String, port: String = AWS_IOT_MQTT_PORT) = object : IotPlatform.Factory {
    override val tag: String
        get() = IOT_PLATFORM_TAG_AWS

    override fun get(coreComponent: CoreComponent): IotPlatform =
        DaggerAwsComponent.factory()
            .newInstance(coreComponent)
            .factory
            .create(host = host, port = port, deviceId = coreComponent.deviceIdentifier)
}
