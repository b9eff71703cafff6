/*
 * Serializes the variables of PermissionListV1Query as one "input" entry whose body comes from
 * PermissionListV1Input_InputAdapter, and refuses to read variables back.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.PermissionListV1Query
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter.PermissionListV1Input_InputAdapter

object PermissionListV1Query_VariablesAdapter : Adapter<PermissionListV1Query> {
  /**
   * Variables only flow outward through this adapter, so every parse attempt throws
   * IllegalStateException instead of returning a query.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PermissionListV1Query = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PermissionListV1Query
  ) {
    // Only the name/value pair is written, so the enclosing object must already be open on the
    // writer; obj() adds the braces around the input's own fields.
    writer.name("input")
    PermissionListV1Input_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
