/*
 * Serializes an UpdatePrinterInfoV1Input for a request and throws if read. printerId is always
 * emitted. name and connectionMethod are emitted only when Optional.Present, so each one can be
 * left out, sent as null, or sent with a value.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.UpdatePrinterInfoV1Input

object UpdatePrinterInfoV1Input_InputAdapter : Adapter<UpdatePrinterInfoV1Input> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePrinterInfoV1Input = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePrinterInfoV1Input
  ) {
    writer.name("printerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.printerId)
    // An Absent name leaves the key out, Present("Kitchen 1") writes that string, and
    // Present(null) writes null.
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.connectionMethod is Optional.Present) {
      writer.name("connectionMethod")
      // nullable() handles Present(null), and a non-null method goes through
      // PrinterConnectionMethod_ResponseAdapter as its rawValue.
      PrinterConnectionMethod_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.connectionMethod)
    }
  }
}
