package com.lorrara.android.cafeteria.iot.core

/**
 * What the app learns from device init: the device's ID (its uuid) and its short code.
 */
interface InitialData {
    val deviceID: String
    val code: String
}
