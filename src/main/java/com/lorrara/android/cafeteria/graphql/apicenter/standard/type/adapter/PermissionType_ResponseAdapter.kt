/*
 * Maps PermissionType to and from its raw string. fromJson reads a string and passes it to
 * PermissionType.safeValueOf, and toJson writes value.rawValue.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.PermissionType

object PermissionType_ResponseAdapter : Adapter<PermissionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PermissionType {
    // If nextString() yields null, the !! throws NullPointerException before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return PermissionType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PermissionType
  ) {
    writer.value(value.rawValue)
  }
}
