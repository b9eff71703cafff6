/*
 * Writes one PrintingSpecSettingsV1Input as the fields category, enable and printCount, and throws
 * on read. It is reached from PrintingSettingsV1Input_InputAdapter through the specs list and
 * writes the category through PrintingCategory_ResponseAdapter.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PrintingSpecSettingsV1Input

object PrintingSpecSettingsV1Input_InputAdapter : Adapter<PrintingSpecSettingsV1Input> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PrintingSpecSettingsV1Input = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PrintingSpecSettingsV1Input
  ) {
    writer.name("category")
    // The enum adapter writes category as its rawValue string.
    PrintingCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)
    writer.name("enable")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.`enable`)
    writer.name("printCount")
    // printCount is written as given; no bound is checked here, so 0 or a negative count reaches
    // the request unchanged.
    IntAdapter.toJson(writer, customScalarAdapters, value.printCount)
  }
}
