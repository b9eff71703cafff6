/*
 * Writes the single appCode string of PermissionListByAppCodeV1Input into an object the caller has
 * opened. fromJson always throws IllegalStateException, because input types only travel outward.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.PermissionListByAppCodeV1Input

object PermissionListByAppCodeV1Input_InputAdapter : Adapter<PermissionListByAppCodeV1Input> {
  /**
   * Any attempt to decode this input from JSON fails at once rather than returning a partial
   * object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PermissionListByAppCodeV1Input = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PermissionListByAppCodeV1Input
  ) {
    writer.name("appCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.appCode)
  }
}
