/*
 * IoT endpoint host names for release and dev, both as bare hosts and wrapped in JSON under the
 * iotHost key.
 */
package com.lorrara.mctmobile.datastore

/**
 * The doubled escapes leave a backslash before each quote, so the value is JSON escaped once more.
 */
const val EXT =
    "{\\\"iotHost\\\":\\\"iot-endpoint-placeholder.ats.iot.cn-north-1.amazonaws.com.cn\\\"}"

private const val IOT_HOST =
    "iot-endpoint-placeholder.ats.iot.cn-north-1.amazonaws.com.cn"

const val EXT_KEY_IOT_HOST = "iotHost"

const val EXT_DEV =
    "{\\\"iotHost\\\":\\\"iot-endpoint-dev-placeholder.ats.iot.cn-north-1.amazonaws.com.cn\\\"}"

private const val IOT_HOST_DEV =
    "iot-endpoint-dev-placeholder.ats.iot.cn-north-1.amazonaws.com.cn"
