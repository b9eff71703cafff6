/*
 * Writes the variables of ManagerLoginByNamePwdV1Mutation as a single "input" entry serialized by
 * ManagerLoginByNamePwdV1Input_InputAdapter, and rejects any attempt to read variables back.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.ManagerLoginByNamePwdV1Mutation
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter.ManagerLoginByNamePwdV1Input_InputAdapter

object ManagerLoginByNamePwdV1Mutation_VariablesAdapter : Adapter<ManagerLoginByNamePwdV1Mutation> {
  /**
   * Parsing variables is never expected, so this path always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ManagerLoginByNamePwdV1Mutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ManagerLoginByNamePwdV1Mutation
  ) {
    writer.name("input")
    // obj() lets the input adapter open and close the nested object for value.input itself.
    ManagerLoginByNamePwdV1Input_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
