package com.lorrara.android.cafeteria.iot.core.internal

import com.lorrara.android.cafeteria.iot.core.Topic
import kotlinx.serialization.json.Json

/**
 * A message as a platform received it: the topic it came on (null when the platform does not
 * know it), its content and the tag of the platform.
 */
data class Envelope<T>(
    val topic: Topic?,
    val message: T,
    val platformTag: String,
)

/**
 * Decodes a normal message. Without a transport topic, the topic the message names is used.
 */
internal fun normal(envelope: Envelope<String>, json: Json): Envelope<Message> {
    val message = json.decodeFromString(Message.serializer(), envelope.message)
    return Envelope(
        topic = envelope.topic ?: Topic.Normal(message.topic),
        message = message,
        platformTag = envelope.platformTag,
    )
}
