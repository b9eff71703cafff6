/*
 * Adapts one subscriber to MessageDispatcher. A dispatch call first checks the subscriber's kind
 * and filter, then decodes the payload right away with the deserializer found for the subscriber's
 * type, and only then launches the callback. Because decoding happens before launch, a bad payload
 * makes the call return false, so the caller can tell a refused message from a taken one.
 */
package com.lorrara.android.cafeteria.iot.core.internal

import com.lorrara.android.cafeteria.iot.core.IotDeserializer
import com.lorrara.android.cafeteria.iot.core.IotNormalSubscriber
import com.lorrara.android.cafeteria.iot.core.IotPassthroughSubscriber
import com.lorrara.android.cafeteria.iot.core.IotSubscriber
import com.lorrara.android.cafeteria.iot.core.findDeserializer
import com.lorrara.android.cafeteria.logger.MCLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hands messages to one subscriber: the payload is decoded here, the callback runs on [scope].
 * A message counts as taken when the subscriber accepts its action or topic and the payload
 * decodes; once [removed], nothing more is delivered.
 */
internal class IotSubscriberWrapper<T>(
    private val subscriber: IotSubscriber<T>,
    private val deserializerFactories: Collection<IotDeserializer.Factory>,
    private val scope: CoroutineScope,
    private val mcLogger: MCLogger,
) : MessageDispatcher {

    @Volatile
    var removed: Boolean = false

    /**
     * A passthrough subscriber makes the cast fail, and the call returns false.
     */
    override fun dispatchNormalMessage(message: Message): Boolean {
        val normalSubscriber = subscriber as? IotNormalSubscriber<T> ?: return false
        if (removed || message.action !in normalSubscriber.actions) return false
        // Re-encodes the payload element as JSON text, so normal and passthrough messages share
        // one decode path.
        val payload = decode(message.payload.toString()) ?: return false
        scope.launch {
            // removed is checked again here: a removal between returning true and the coroutine
            // running drops the callback, even though the message was reported as taken.
            if (!removed) normalSubscriber.onMessage(message.messageID, message.action, payload.value)
        }
        return true
    }

    /**
     * Compares with equals against the wrapped subscriber; only a match goes through the normal
     * action filter and decode.
     */
    override fun dispatchNormalMessageToSpecificSubscriber(message: Message, subscriber: IotSubscriber<*>): Boolean =
        subscriber == this.subscriber && dispatchNormalMessage(message)

    override fun dispatchPassthroughMessage(message: String, topic: String): Boolean {
        val passthroughSubscriber = subscriber as? IotPassthroughSubscriber<T> ?: return false
        if (removed || topic !in passthroughSubscriber.topics) return false
        val payload = decode(message) ?: return false
        scope.launch {
            if (!removed) passthroughSubscriber.onMessage(topic, payload.value)
        }
        return true
    }

    /**
     * Wraps the result so that a nullable T decoded to null still counts as success: Decoded(null)
     * is non-null, while a failure yields null from getOrNull.
     */
    private class Decoded<T>(val value: T)

    /**
     * The cast to T is unchecked under erasure, so runCatching catches only failures from finding
     * a deserializer or from deserialize. A type mismatch would surface later, inside the
     * callback.
     */
    @Suppress("UNCHECKED_CAST")
    private fun decode(text: String): Decoded<T>? = runCatching {
        Decoded(deserializerFactories.findDeserializer(subscriber.type).deserialize(text, subscriber.type) as T)
    }.onFailure {
        mcLogger.e(it, "Decode message for ${subscriber.type} failed: $text")
    }.getOrNull()
}
