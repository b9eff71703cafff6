/*
 * Maps the restaurantV1 query result to and from RestaurantV1Query.Data. The top-level Data
 * adapter finds the restaurantV1 object and hands it to the private RestaurantV1 adapter, which is
 * wrapped in obj() so that it sees only the object's fields. String fields go through
 * StringAdapter, while kind and status are converted by RestaurantKind_ResponseAdapter and
 * RestaurantStatus_ResponseAdapter.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.RestaurantV1Query
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantKind
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantStatus
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter.RestaurantKind_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter.RestaurantStatus_ResponseAdapter

object RestaurantV1Query_ResponseAdapter {
  object Data : Adapter<RestaurantV1Query.Data> {
    /**
     * Index 0 is the only key the loop below assigns; no other key sets a value.
     */
    val RESPONSE_NAMES: List<String> = listOf("restaurantV1")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): RestaurantV1Query.Data {
      var _restaurantV1: RestaurantV1Query.Data.RestaurantV1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _restaurantV1 = RestaurantV1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If restaurantV1 is missing, !! throws NullPointerException, so the whole parse fails
      // instead of returning Data without a restaurant.
      return RestaurantV1Query.Data(
        restaurantV1 = _restaurantV1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RestaurantV1Query.Data
    ) {
      writer.name("restaurantV1")
      RestaurantV1.obj().toJson(writer, customScalarAdapters, value.restaurantV1)
    }

    private object RestaurantV1 : Adapter<RestaurantV1Query.Data.RestaurantV1> {
      /**
       * Indices 0 to 3 map to id, name, kind and status in the when branches, so the list order
       * and the branch numbers must stay in step.
       */
      val RESPONSE_NAMES: List<String> = listOf("id", "name", "kind", "status")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): RestaurantV1Query.Data.RestaurantV1 {
        var _id: String? = null
        var _name: String? = null
        var _kind: RestaurantKind? = null
        var _status: RestaurantStatus? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> _kind = RestaurantKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
            3 -> _status = RestaurantStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // All four fields are required: with only {"id":"r1","name":"n"}, kind stays null and its
        // !! throws.
        return RestaurantV1Query.Data.RestaurantV1(
          id = _id!!,
          name = _name!!,
          kind = _kind!!,
          status = _status!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RestaurantV1Query.Data.RestaurantV1
      ) {
        // Output order is fixed as id, name, kind, status, whatever order the fields arrived in
        // when read.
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
}
