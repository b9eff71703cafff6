/*
 * Converts RestaurantKind to and from its raw string. fromJson hands the string it reads to
 * RestaurantKind.safeValueOf, and toJson writes value.rawValue. It is used for the kind field in
 * RestaurantV1FieldsImpl_ResponseAdapter.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantKind

object RestaurantKind_ResponseAdapter : Adapter<RestaurantKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RestaurantKind {
    // If nextString() yields null, the !! throws NullPointerException before safeValueOf is
    // called.
    val rawValue = reader.nextString()!!
    return RestaurantKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RestaurantKind
  ) {
    writer.value(value.rawValue)
  }
}
