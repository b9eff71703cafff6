/*
 * Turns an UpdatePrinterPrintingSettingsV1Mutation into its JSON variables. toJson writes one
 * "input" key and hands value.input to the input-object adapter wrapped in obj(). fromJson always
 * throws, so the adapter works only in the writing direction.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.UpdatePrinterPrintingSettingsV1Mutation
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter.UpdatePrinterPrintingSettingsV1Input_InputAdapter

object UpdatePrinterPrintingSettingsV1Mutation_VariablesAdapter : Adapter<UpdatePrinterPrintingSettingsV1Mutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePrinterPrintingSettingsV1Mutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePrinterPrintingSettingsV1Mutation
  ) {
    // No beginObject is called here, so the writer must already have the variables object open;
    // obj() opens and closes the nested input object around the delegated write.
    writer.name("input")
    UpdatePrinterPrintingSettingsV1Input_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
