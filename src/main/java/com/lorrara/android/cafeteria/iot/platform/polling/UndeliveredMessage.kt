/*
 * Serializable wrapper that keeps each message as an untyped JSON element.
 */
package com.lorrara.android.cafeteria.iot.platform.polling

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class UndeliveredMessage(
    val messages: List<JsonElement>
)
