/*
 * Writes a CafeteriaCreateMerchantOrderV1Input as JSON fields for a request and refuses to read
 * one back. toJson emits id, discount, orderProducts and orderType in that order. Each product
 * goes to OrderProductInput_InputAdapter and the enum to OrderType_ResponseAdapter. Only names and
 * values are written, so the caller must already have opened the JSON object, as obj() does.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.CafeteriaCreateMerchantOrderV1Input

object CafeteriaCreateMerchantOrderV1Input_InputAdapter : Adapter<CafeteriaCreateMerchantOrderV1Input> {
  /**
   * Any attempt to read this type throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CafeteriaCreateMerchantOrderV1Input = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CafeteriaCreateMerchantOrderV1Input
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("discount")
    IntAdapter.toJson(writer, customScalarAdapters, value.discount)
    writer.name("orderProducts")
    // obj() wraps each product in its own braces and list() makes the array, so an empty list
    // writes [].
    OrderProductInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.orderProducts)
    writer.name("orderType")
    OrderType_ResponseAdapter.toJson(writer, customScalarAdapters, value.orderType)
  }
}
