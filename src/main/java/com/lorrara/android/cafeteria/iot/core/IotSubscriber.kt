package com.lorrara.android.cafeteria.iot.core

import kotlin.reflect.KType

/**
 * Receives messages on the main thread, with the payload decoded to [type] by the deserializer
 * factories given to the [IotService].
 */
interface IotSubscriber<T> {
    val type: KType
}

/**
 * Receives stored messages whose action is in [actions]. Call [IotService.respond] with the
 * message's ID once it is handled; until then it stays "not responded" and is handed again to a
 * subscriber that registers later.
 */
interface IotNormalSubscriber<T> : IotSubscriber<T> {
    val actions: Collection<String>

    fun onMessage(messageID: Long, action: String, payload: T)
}

/**
 * Receives the raw messages of the passthrough [topics]; they are neither stored nor acknowledged.
 */
interface IotPassthroughSubscriber<T> : IotSubscriber<T> {
    val topics: Collection<String>

    fun onMessage(topic: String, payload: T)
}
