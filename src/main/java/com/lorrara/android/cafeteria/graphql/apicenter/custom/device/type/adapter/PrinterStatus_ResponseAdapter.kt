/*
 * Reads and writes PrinterStatus as a JSON string through the enum's rawValue and safeValueOf.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PrinterStatus

object PrinterStatus_ResponseAdapter : Adapter<PrinterStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrinterStatus {
    // Fails at !! when the reader yields null; otherwise PrinterStatus.safeValueOf chooses the
    // constant.
    val rawValue = reader.nextString()!!
    return PrinterStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PrinterStatus
  ) {
    // Writes only the rawValue, with no wrapping object.
    writer.value(value.rawValue)
  }
}
