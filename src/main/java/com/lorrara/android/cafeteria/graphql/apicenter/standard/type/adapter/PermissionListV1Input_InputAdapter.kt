/*
 * Writes PermissionListV1Input, whose only field is optional; fromJson always throws
 * IllegalStateException.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.PermissionListV1Input

object PermissionListV1Input_InputAdapter : Adapter<PermissionListV1Input> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PermissionListV1Input = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PermissionListV1Input
  ) {
    // Absent leaves the key out entirely, Present(null) writes "type": null, and Present(value)
    // writes the enum's raw string. For example, the default PermissionListV1Input() writes no
    // fields at all.
    if (value.type is Optional.Present) {
      writer.name("type")
      // present() unwraps the Optional, and nullable() allows a null inside it to be written.
      PermissionType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.type)
    }
  }
}
