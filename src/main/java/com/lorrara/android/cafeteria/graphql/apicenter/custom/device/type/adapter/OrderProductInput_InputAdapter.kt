/*
 * Serializes an OrderProductInput into the fields of a JSON object and throws if asked to read
 * one. The required strings and count are always written. weight is written only when set, and
 * price, joinItemIds and the nested groups array follow. Each group goes through
 * OrderProductGroupInput_InputAdapter, which in turn writes its items, so one call emits the whole
 * product tree.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.lorrara.android.cafeteria.apollo.SafeLongAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderProductInput

object OrderProductInput_InputAdapter : Adapter<OrderProductInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrderProductInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OrderProductInput
  ) {
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    writer.name("restaurantId")
    StringAdapter.toJson(writer, customScalarAdapters, value.restaurantId)
    writer.name("planId")
    StringAdapter.toJson(writer, customScalarAdapters, value.planId)
    writer.name("menuCalendarId")
    StringAdapter.toJson(writer, customScalarAdapters, value.menuCalendarId)
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    // An Absent weight leaves the key out entirely, Present(null) writes "weight": null, and
    // Present(350) writes "weight": 350.
    if (value.weight is Optional.Present) {
      writer.name("weight")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.weight)
    }
    writer.name("price")
    // price is a Long and is written through SafeLongAdapter rather than through a library
    // adapter.
    SafeLongAdapter.toJson(writer, customScalarAdapters, value.price)
    writer.name("joinItemIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.joinItemIds)
    writer.name("groups")
    // An empty groups list still writes "groups": [] rather than skipping the key.
    OrderProductGroupInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.groups)
  }
}
