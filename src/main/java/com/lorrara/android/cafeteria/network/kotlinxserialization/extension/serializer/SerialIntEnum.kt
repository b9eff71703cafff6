package com.lorrara.android.cafeteria.network.kotlinxserialization.extension.serializer

/**
 * An enum sent over the wire as its number.
 */
interface SerialIntEnum {
    val serialNumber: Int
}
