/*
 * Supplies the fixed list of environments that EnvironmentConfig chooses from: a sandbox entry
 * marked non-product and an online entry marked product. Each entry has its client id and secret,
 * a host for each service key, and its extra values. When nothing is stored, EnvironmentConfig
 * takes the first entry whose product flag differs from debuggable. A debuggable build therefore
 * starts on the sandbox entry and any other build on the online entry, and the order of this list
 * decides that default.
 */
package com.lorrara.android.cafeteria.environment

import android.content.Context
import com.lorrara.android.cafeteria.environmentconfig.EnvironmentConfig
import com.lorrara.android.cafeteria.environmentconfig.bean.EnvironmentBean
import com.lorrara.mctmobile.datastore.BASEINFO_DOMAIN
import com.lorrara.mctmobile.datastore.DEVICE_DOMAIN
import com.lorrara.mctmobile.datastore.EXT
import com.lorrara.mctmobile.datastore.EXT_DEV
import com.lorrara.mctmobile.datastore.ORDER_DOMAIN
import com.lorrara.mctmobile.datastore.Online
import com.lorrara.mctmobile.datastore.Sandbox
import com.lorrara.mctmobile.datastore.USER_SERVICE_DOMAIN

/**
 * The environments the app defines, compiled in from mctmobile/datastore (EnvironmentConfig.kt:
 * the names; Domains.kt: the hosts; EnvironmentConstants.kt: the extra values).
 */
class EnvironmentConfigCompiled(
    context: Context,
    debuggable: Boolean,
) : EnvironmentConfig(context, debuggable) {

    /**
     * Both entries use the same four service keys, which resetRequest relies on to map one
     * environment's host to the other's. The userService, order and device keys point to the same
     * constants in both, so switching leaves those requests on the same host.
     */
    override val environments: List<EnvironmentBean> = listOf(
        EnvironmentBean(
            Sandbox,
            "mct-mobile-pos-sandbox",
            "9f1c5b7e2d4a4c08a3e61b0d7f52c6aa",
            false,
            mapOf(
                "baseinfo" to "baseinfo.sandbox.service.example",
                "userService" to USER_SERVICE_DOMAIN,
                "order" to ORDER_DOMAIN,
                "device" to DEVICE_DOMAIN,
            ),
            EXT_DEV,
        ),
        EnvironmentBean(
            Online,
            "mct-mobile-pos",
            "4be0d0c35a8e4f6d9c7a21e8b6f3d190",
            true,
            mapOf(
                "baseinfo" to BASEINFO_DOMAIN,
                "userService" to USER_SERVICE_DOMAIN,
                "order" to ORDER_DOMAIN,
                "device" to DEVICE_DOMAIN,
            ),
            EXT,
        ),
    )
}
