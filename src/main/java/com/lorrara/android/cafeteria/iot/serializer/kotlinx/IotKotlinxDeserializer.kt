/*
 * Builds an IotDeserializer.Factory whose get returns one shared kotlinx-backed deserializer for
 * each type the canDeserialize predicate accepts, and null for the rest. By default it accepts
 * every type and uses the default Json configuration.
 */
package com.lorrara.android.cafeteria.iot.serializer.kotlinx

import com.lorrara.android.cafeteria.iot.core.IotDeserializer
import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.generateDefaultConfigJson
import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

@Suppress("FunctionName")
fun IotKotlinxDeserializerFactory(
    json: Json = generateDefaultConfigJson(),
    canDeserialize: (KType) -> Boolean = { true }
): IotDeserializer.Factory {
    return object : IotDeserializer.Factory {
        private val deserializer = IotKotlinxDeserializer(json)
        override fun get(type: KType): IotDeserializer? {
            return if (canDeserialize(type)) {
                deserializer
            } else {
                null
            }
        }
    }
}

/**
 * Decodes with the serializer kotlinx.serialization finds for the type.
 */
class IotKotlinxDeserializer(private val json: Json) : IotDeserializer {
    /**
     * Looks up the serializer for the KType in the Json's serializers module, so contextual
     * registrations there apply; a type with no serializer makes the lookup throw.
     */
    override fun deserialize(text: String, type: KType): Any? =
        json.decodeFromString(json.serializersModule.serializer(type), text)
}
