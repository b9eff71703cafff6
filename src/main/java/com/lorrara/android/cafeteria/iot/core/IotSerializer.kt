package com.lorrara.android.cafeteria.iot.core

import kotlin.reflect.KType

/**
 * Turns an outgoing object of the given type into message text.
 */
interface IotSerializer {
    fun serialize(value: Any, type: KType): String

    interface Factory {
        /**
         * Null when this factory does not handle [type].
         */
        fun get(type: KType): IotSerializer?
    }
}

/**
 * Turns incoming message text into an object of the given type.
 */
interface IotDeserializer {
    fun deserialize(text: String, type: KType): Any?

    interface Factory {
        fun get(type: KType): IotDeserializer?
    }
}

/**
 * The first factory, in collection order, that handles [type] wins.
 */
fun Collection<IotSerializer.Factory>.findSerializer(type: KType): IotSerializer =
    firstNotNullOfOrNull { it.get(type) } ?: throw IllegalStateException("No IotSerializer for type $type.")

fun Collection<IotDeserializer.Factory>.findDeserializer(type: KType): IotDeserializer =
    firstNotNullOfOrNull { it.get(type) } ?: throw IllegalStateException("No IotDeserializer for type $type.")
