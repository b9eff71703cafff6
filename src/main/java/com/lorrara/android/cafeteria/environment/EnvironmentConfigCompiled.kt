package com.lorrara.android.cafeteria.environment

import android.content.Context
import com.lorrara.android.cafeteria.environmentconfig.EnvironmentConfig
import com.lorrara.android.cafeteria.environmentconfig.bean.EnvironmentBean

/**
 * The environments the app defines, compiled in from mctmobile/datastore (EnvironmentConfig.kt:
 * the names; Domains.kt: the hosts; EnvironmentConstants.kt: the extra values).
 */
class EnvironmentConfigCompiled(
    context: Context,
    debuggable: Boolean,
) : EnvironmentConfig(context, debuggable) {

    override val environments: List<EnvironmentBean> = listOf(
        EnvironmentBean(
            "Sandbox",
            "mct-mobile-pos-sandbox",
            "9f1c5b7e2d4a4c08a3e61b0d7f52c6aa",
            false,
            mapOf(
                "baseinfo" to "baseinfo.sandbox.service.example",
                "userService" to "cafeteria.service.example",
                "order" to "order.service.example",
                "device" to "devices-bff.service.example",
            ),
            "{\\\"iotHost\\\":\\\"iot-endpoint-dev-placeholder.ats.iot.cn-north-1.amazonaws.com.cn\\\"}",
        ),
        EnvironmentBean(
            "Online",
            "mct-mobile-pos",
            "4be0d0c35a8e4f6d9c7a21e8b6f3d190",
            true,
            mapOf(
                "baseinfo" to "baseinfo.service.example",
                "userService" to "cafeteria.service.example",
                "order" to "order.service.example",
                "device" to "devices-bff.service.example",
            ),
            "{\\\"iotHost\\\":\\\"iot-endpoint-placeholder.ats.iot.cn-north-1.amazonaws.com.cn\\\"}",
        ),
    )
}
