/*
 * Converts OrderPaymentMode between Kotlin constants and JSON strings in both directions and
 * leaves the lookup to the enum itself.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderPaymentMode

object OrderPaymentMode_ResponseAdapter : Adapter<OrderPaymentMode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderPaymentMode {
    // Requires a non-null string, because a null makes !! throw before any lookup; the match
    // itself is done by OrderPaymentMode.safeValueOf.
    val rawValue = reader.nextString()!!
    return OrderPaymentMode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OrderPaymentMode
  ) {
    writer.value(value.rawValue)
  }
}
