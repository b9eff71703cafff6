/*
 * Reads a MeasureType from a JSON string through safeValueOf and writes it back as its rawValue.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType

object MeasureType_ResponseAdapter : Adapter<MeasureType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeasureType {
    // A null string fails at !!, and any non-null one is resolved by MeasureType.safeValueOf.
    val rawValue = reader.nextString()!!
    return MeasureType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MeasureType
  ) {
    writer.value(value.rawValue)
  }
}
