package com.lorrara.android.cafeteria.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a Long scalar (Price, Timestamp) whether the server sends it as a whole number, as a
 * number with a fraction ("1200.0", truncated) or as a quoted string ("1200"). Written back as a
 * plain number.
 */
object SafeLongAdapter : Adapter<Long> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Long {
        return when (reader.peek()) {
            JsonReader.Token.NUMBER, JsonReader.Token.STRING -> {
                val text = reader.nextString()!!.trim()
                text.toLongOrNull() ?: text.toBigDecimal().toLong()
            }
            else -> reader.nextLong()
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Long) {
        writer.value(value)
    }
}
