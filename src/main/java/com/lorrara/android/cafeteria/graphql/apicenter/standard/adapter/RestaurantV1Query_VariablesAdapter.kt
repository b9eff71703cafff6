/*
 * Writes RestaurantV1Query's variables as an "input" field produced by
 * RestaurantV1Input_InputAdapter; reading them is not supported.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.RestaurantV1Query
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter.RestaurantV1Input_InputAdapter

object RestaurantV1Query_VariablesAdapter : Adapter<RestaurantV1Query> {
  /**
   * Every call fails with IllegalStateException, because this adapter only writes these variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RestaurantV1Query = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RestaurantV1Query
  ) {
    // Expects a JSON object already open on the writer, since only the name and the obj()-wrapped
    // input value are written here.
    writer.name("input")
    RestaurantV1Input_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
