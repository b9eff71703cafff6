/*
 * Writes ManagerLoginByNamePwdV1Input as the managerName and then the managerPassword string into
 * an already open object. fromJson always throws IllegalStateException, because an input type is
 * never read from a response.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.ManagerLoginByNamePwdV1Input

object ManagerLoginByNamePwdV1Input_InputAdapter : Adapter<ManagerLoginByNamePwdV1Input> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ManagerLoginByNamePwdV1Input = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ManagerLoginByNamePwdV1Input
  ) {
    // These key names must match the schema's input field names exactly, since they are sent as
    // literal strings.
    writer.name("managerName")
    StringAdapter.toJson(writer, customScalarAdapters, value.managerName)
    writer.name("managerPassword")
    StringAdapter.toJson(writer, customScalarAdapters, value.managerPassword)
  }
}
