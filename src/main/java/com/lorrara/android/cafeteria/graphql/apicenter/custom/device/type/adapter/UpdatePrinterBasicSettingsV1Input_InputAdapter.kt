/*
 * Builds a partial-update body for printer basic settings. printerId is always written, while
 * printCount and printSize appear only when they are Optional.Present. This gives each optional
 * field three states: the key is left out, it is sent as JSON null, or it is sent with a value.
 * The caller must already have opened the JSON object.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.UpdatePrinterBasicSettingsV1Input

object UpdatePrinterBasicSettingsV1Input_InputAdapter : Adapter<UpdatePrinterBasicSettingsV1Input> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePrinterBasicSettingsV1Input = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePrinterBasicSettingsV1Input
  ) {
    writer.name("printerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.printerId)
    // printCount = Present(2) writes "printCount": 2, and Present(null) writes "printCount": null.
    if (value.printCount is Optional.Present) {
      writer.name("printCount")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.printCount)
    }
    if (value.printSize is Optional.Present) {
      writer.name("printSize")
      // nullable() lets Present(null) write null; otherwise the size is written as its rawValue
      // string.
      PrintSizeType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.printSize)
    }
  }
}
