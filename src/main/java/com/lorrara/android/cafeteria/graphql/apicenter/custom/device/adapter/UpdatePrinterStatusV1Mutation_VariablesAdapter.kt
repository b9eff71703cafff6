/*
 * Writes the variables of UpdatePrinterStatusV1Mutation as the body of a JSON object holding one
 * "input" field, and delegates the field's contents to UpdatePrinterStatusV1Input_InputAdapter.
 * Parsing is unsupported: fromJson throws IllegalStateException on every call.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.UpdatePrinterStatusV1Mutation
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter.UpdatePrinterStatusV1Input_InputAdapter

object UpdatePrinterStatusV1Mutation_VariablesAdapter : Adapter<UpdatePrinterStatusV1Mutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePrinterStatusV1Mutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePrinterStatusV1Mutation
  ) {
    // Assumes an enclosing object is already open; the single key written here is the only
    // variable this adapter emits.
    writer.name("input")
    UpdatePrinterStatusV1Input_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
