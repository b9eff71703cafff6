/*
 * Builds an IotSerializer.Factory whose get returns one shared kotlinx-backed serializer for each
 * type the canSerialize predicate accepts, and null for the rest. By default it accepts every type
 * and uses the default Json configuration.
 */
package com.lorrara.android.cafeteria.iot.serializer.kotlinx

import com.lorrara.android.cafeteria.iot.core.IotSerializer
import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.generateDefaultConfigJson
import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

@Suppress("FunctionName")
fun IotKotlinxSerializerFactory(
    json: Json = generateDefaultConfigJson(),
    canSerialize: (KType) -> Boolean = { true }
): IotSerializer.Factory {
    return object : IotSerializer.Factory {
        private val serializer = IotKotlinxSerializer(json)
        override fun get(type: KType): IotSerializer? {
            return if (canSerialize(type)) {
                serializer
            } else {
                null
            }
        }
    }
}

/**
 * Encodes with the serializer kotlinx.serialization finds for the type.
 */
class IotKotlinxSerializer(private val json: Json) : IotSerializer {
    /**
     * The KType, not value's runtime class, picks the serializer, so a subtype value is encoded as
     * the declared type; an unserializable type makes the lookup throw.
     */
    override fun serialize(value: Any, type: KType): String =
        json.encodeToString(json.serializersModule.serializer(type), value)
}
