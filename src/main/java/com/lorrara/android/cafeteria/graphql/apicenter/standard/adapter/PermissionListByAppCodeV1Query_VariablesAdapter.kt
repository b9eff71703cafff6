/*
 * Serializes the variables of PermissionListByAppCodeV1Query as a single "input" entry through
 * PermissionListByAppCodeV1Input_InputAdapter. Variables are never parsed back.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.PermissionListByAppCodeV1Query
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter.PermissionListByAppCodeV1Input_InputAdapter

object PermissionListByAppCodeV1Query_VariablesAdapter : Adapter<PermissionListByAppCodeV1Query> {
  /**
   * Any call to read variables fails immediately with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PermissionListByAppCodeV1Query = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PermissionListByAppCodeV1Query
  ) {
    // The writer must already be inside an open object, since this method adds only the "input"
    // name and its nested value.
    writer.name("input")
    PermissionListByAppCodeV1Input_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
