package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.Optional

/**
 * 忽略 app 指定版本强更通知
 */
data class IgnoreDeviceAppVersionForceNotificationV1Input(
    /**
     * 应用包名
     */
    val appId: Optional<String> = Optional.Absent,
    /**
     * app 版本
     */
    val version: String
)
