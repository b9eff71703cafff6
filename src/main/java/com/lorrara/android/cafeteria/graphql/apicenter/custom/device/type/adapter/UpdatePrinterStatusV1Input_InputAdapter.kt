/*
 * Turns an UpdatePrinterStatusV1Input into request JSON. fromJson throws at once, because this
 * input type is never parsed from a response.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.UpdatePrinterStatusV1Input

object UpdatePrinterStatusV1Input_InputAdapter : Adapter<UpdatePrinterStatusV1Input> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePrinterStatusV1Input = throw IllegalStateException("Input type used in output position")

  /**
   * Emits printerId and then status, and nothing else. It opens no object of its own, so it must
   * run inside one the caller has already started.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePrinterStatusV1Input
  ) {
    writer.name("printerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.printerId)
    writer.name("status")
    // The status value goes through PrinterStatus_ResponseAdapter, not through a string adapter.
    PrinterStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
  }
}
