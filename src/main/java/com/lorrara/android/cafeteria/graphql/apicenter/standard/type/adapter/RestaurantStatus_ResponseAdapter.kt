/*
 * Converts RestaurantStatus to and from its raw string. fromJson hands the string it reads to
 * RestaurantStatus.safeValueOf, and toJson writes value.rawValue. It is used for the status field
 * in RestaurantV1FieldsImpl_ResponseAdapter.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantStatus

object RestaurantStatus_ResponseAdapter : Adapter<RestaurantStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RestaurantStatus {
    // If nextString() yields null, the !! throws NullPointerException before safeValueOf is
    // called.
    val rawValue = reader.nextString()!!
    return RestaurantStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RestaurantStatus
  ) {
    writer.value(value.rawValue)
  }
}
