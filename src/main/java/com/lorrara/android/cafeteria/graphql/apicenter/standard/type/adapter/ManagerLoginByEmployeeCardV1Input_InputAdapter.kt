/*
 * Serialises ManagerLoginByEmployeeCardV1Input as outgoing variables, writing uid and then type as
 * strings into an object the caller has opened. Reading is not supported: fromJson always throws
 * IllegalStateException, because an input type cannot appear in a response.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.ManagerLoginByEmployeeCardV1Input

object ManagerLoginByEmployeeCardV1Input_InputAdapter : Adapter<ManagerLoginByEmployeeCardV1Input> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ManagerLoginByEmployeeCardV1Input = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ManagerLoginByEmployeeCardV1Input
  ) {
    // Both fields are plain required strings, so no Optional checks are needed.
    writer.name("uid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uid)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
