/*
 * Writes the appCode string of ShareSessionV1Input into an already open object. fromJson always
 * throws IllegalStateException, since an input type cannot be read from a response.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.ShareSessionV1Input

object ShareSessionV1Input_InputAdapter : Adapter<ShareSessionV1Input> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ShareSessionV1Input = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ShareSessionV1Input
  ) {
    // The key name is sent verbatim, so it must match the schema's input field name.
    writer.name("appCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.appCode)
  }
}
