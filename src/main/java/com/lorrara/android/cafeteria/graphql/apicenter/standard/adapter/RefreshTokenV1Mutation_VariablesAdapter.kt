/*
 * Writes the RefreshTokenV1Mutation variables as one "input" field serialized by
 * RefreshTokenV1Input_InputAdapter, and refuses to parse variables.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.RefreshTokenV1Mutation
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter.RefreshTokenV1Input_InputAdapter

object RefreshTokenV1Mutation_VariablesAdapter : Adapter<RefreshTokenV1Mutation> {
  /**
   * Throws IllegalStateException on every call, because this adapter only supports writing.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RefreshTokenV1Mutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RefreshTokenV1Mutation
  ) {
    // Emits just the name and the value, so the caller must already have opened the surrounding
    // JSON object; obj() supplies the input value's own braces.
    writer.name("input")
    RefreshTokenV1Input_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
