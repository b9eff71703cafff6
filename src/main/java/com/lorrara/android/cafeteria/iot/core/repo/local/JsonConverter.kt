/*
 * Converts between a JsonElement and its JSON text with the injected Json instance.
 */
package com.lorrara.android.cafeteria.iot.core.repo.local

import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class JsonConverter @Inject constructor(
    private val json: Json
) {
    fun jsonElement2String(jsonElement: JsonElement): String {
        return json.encodeToString(JsonElement.serializer(), jsonElement)
    }

    /**
     * Throws kotlinx.serialization's SerializationException when jsonStr is not valid JSON.
     */
    fun string2JsonElement(jsonStr: String): JsonElement {
        return json.parseToJsonElement(jsonStr)
    }
}
