/*
 * Converts PrintingCategory to and from a JSON string; PrintingSpecSettingsV1Input_InputAdapter
 * uses its writing side for the category field.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PrintingCategory

object PrintingCategory_ResponseAdapter : Adapter<PrintingCategory> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrintingCategory {
    // A null input fails at !!, and the string is matched by PrintingCategory.safeValueOf.
    val rawValue = reader.nextString()!!
    return PrintingCategory.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PrintingCategory
  ) {
    // Writes rawValue as a bare string.
    writer.value(value.rawValue)
  }
}
