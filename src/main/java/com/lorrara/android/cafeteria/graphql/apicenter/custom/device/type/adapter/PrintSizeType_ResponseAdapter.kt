/*
 * Converts PrintSizeType to and from JSON strings; UpdatePrinterBasicSettingsV1Input_InputAdapter
 * wraps it with nullable() to send printSize.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PrintSizeType

object PrintSizeType_ResponseAdapter : Adapter<PrintSizeType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrintSizeType {
    // Needs a non-null string, since !! throws on null; the lookup itself is
    // PrintSizeType.safeValueOf.
    val rawValue = reader.nextString()!!
    return PrintSizeType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PrintSizeType
  ) {
    writer.value(value.rawValue)
  }
}
