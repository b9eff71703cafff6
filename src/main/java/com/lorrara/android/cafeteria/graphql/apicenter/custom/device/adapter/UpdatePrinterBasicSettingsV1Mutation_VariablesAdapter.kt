/*
 * Writes the variables for the printer basic settings request: one input field holding the input
 * object, which its generated input adapter writes. fromJson is never meant to run and throws
 * IllegalStateException.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.UpdatePrinterBasicSettingsV1Mutation
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter.UpdatePrinterBasicSettingsV1Input_InputAdapter

object UpdatePrinterBasicSettingsV1Mutation_VariablesAdapter : Adapter<UpdatePrinterBasicSettingsV1Mutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePrinterBasicSettingsV1Mutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePrinterBasicSettingsV1Mutation
  ) {
    // Writes just the name and value, which relies on the caller having opened the variables
    // object. The name matches the input variable in the document.
    writer.name("input")
    UpdatePrinterBasicSettingsV1Input_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
