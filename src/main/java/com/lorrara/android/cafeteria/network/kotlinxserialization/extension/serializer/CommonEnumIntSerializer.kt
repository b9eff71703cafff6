/*
 * Converts an enum that implements SerialIntEnum to and from a bare integer. serialize writes the
 * constant's serialNumber, and deserialize reads an int and looks for the constant in the values
 * array given at construction.
 */
package com.lorrara.android.cafeteria.network.kotlinxserialization.extension.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * (De)serializes a SerialIntEnum as its serialNumber; a number matching no constant is an error.
 */
open class CommonEnumIntSerializer<T>(
    serialName: String,
    private val values: Array<T>,
) : KSerializer<T> where T : Enum<T>, T : SerialIntEnum {

    /**
     * Declared as a primitive INT, so formats write the value as a bare number. serialName only
     * shows up in the descriptor and in the error text.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeInt(value.serialNumber)
    }

    override fun deserialize(decoder: Decoder): T {
        val number = decoder.decodeInt()
        // This is a linear scan in array order, so if two constants share a serialNumber the
        // earlier one wins. Example: with serialNumbers 1 and 2, reading 3 throws
        // SerializationException.
        return values.firstOrNull { it.serialNumber == number }
            ?: throw SerializationException("${descriptor.serialName}: unknown value $number")
    }
}
