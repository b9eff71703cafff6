/*
 * Turns an UpdatePrinterPrintingSettingsV1Input into request JSON. Reading one back is refused,
 * because this type only travels from client to server.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.UpdatePrinterPrintingSettingsV1Input

object UpdatePrinterPrintingSettingsV1Input_InputAdapter : Adapter<UpdatePrinterPrintingSettingsV1Input> {
  /**
   * Throws straight away, so this adapter must never be used to parse a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePrinterPrintingSettingsV1Input = throw IllegalStateException("Input type used in output position")

  /**
   * Writes printerId and then printingSettings as bare name/value pairs without opening any
   * braces, so the caller must already have begun a JSON object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePrinterPrintingSettingsV1Input
  ) {
    writer.name("printerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.printerId)
    writer.name("printingSettings")
    // obj() puts braces around each setting and list() puts them all in an array. Two settings
    // become [{...},{...}], and an empty list becomes [].
    PrintingSettingsV1Input_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.printingSettings)
  }
}
