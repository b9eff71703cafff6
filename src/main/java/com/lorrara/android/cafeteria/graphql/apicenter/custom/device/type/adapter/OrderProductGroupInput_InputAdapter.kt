/*
 * Writes one chosen group of an order product as JSON: its groupId, then an items array built by
 * OrderProductGroupItemInput_InputAdapter. OrderProductInput_InputAdapter reaches this adapter
 * through obj().list() for its groups field, so the enclosing braces come from that wrapper.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderProductGroupInput

object OrderProductGroupInput_InputAdapter : Adapter<OrderProductGroupInput> {
  /**
   * Reading is not supported and throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrderProductGroupInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OrderProductGroupInput
  ) {
    writer.name("groupId")
    StringAdapter.toJson(writer, customScalarAdapters, value.groupId)
    writer.name("items")
    // Two items produce "items": [{"itemId": ..., "count": ...}, {...}], with each object written
    // by the item adapter.
    OrderProductGroupItemInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
  }
}
