/*
 * Converts the restaurant fragment's JSON object to RestaurantV1FieldsImpl.Data and back. The id
 * and name strings go through StringAdapter, and kind and status go through their own enum
 * adapters. Both directions assume the reader or writer is already inside the object, which the
 * obj() wrapper arranges.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantKind
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantStatus
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter.RestaurantKind_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter.RestaurantStatus_ResponseAdapter

object RestaurantV1FieldsImpl_ResponseAdapter {
  object Data : Adapter<RestaurantV1FieldsImpl.Data> {
    /**
     * Each position in this list is the branch number in fromJson's when, so reordering the list
     * without the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "kind", "status")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): RestaurantV1FieldsImpl.Data {
      var _id: String? = null
      var _name: String? = null
      var _kind: RestaurantKind? = null
      var _status: RestaurantStatus? = null
      // Keys may arrive in any order, and a repeated key overwrites the earlier value; any
      // selectName result other than 0 to 3 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _kind = RestaurantKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _status = RestaurantStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key absent from the object leaves its local null, and the matching !! throws
      // NullPointerException instead of building partial data.
      return RestaurantV1FieldsImpl.Data(
        id = _id!!,
        name = _name!!,
        kind = _kind!!,
        status = _status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RestaurantV1FieldsImpl.Data
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("kind")
      RestaurantKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)

      writer.name("status")
      RestaurantStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
