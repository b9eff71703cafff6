/*
 * Converts CafeteriaCreateMerchantOrderV1ResponseFieldsImpl.Data to and from JSON members.
 * fromJson loops over the object's keys and stores each recognized value in a nullable local. Once
 * selectName stops returning a known index, it builds Data from those locals. toJson writes the
 * same two keys in a fixed order and leaves the object braces to the obj() wrapper used by the
 * fragment.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderPaymentMode
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter.OrderPaymentMode_ResponseAdapter

object CafeteriaCreateMerchantOrderV1ResponseFieldsImpl_ResponseAdapter {
  object Data : Adapter<CafeteriaCreateMerchantOrderV1ResponseFieldsImpl.Data> {
    val RESPONSE_NAMES: List<String> = listOf("orderNo", "paymentMode")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): CafeteriaCreateMerchantOrderV1ResponseFieldsImpl.Data {
      var _orderNo: String? = null
      var _paymentMode: OrderPaymentMode? = null
      while (true) {
        // Branch numbers are positions in RESPONSE_NAMES, so the list and the branches must change
        // together. Keys may arrive in any order: paymentMode before orderNo still fills both
        // locals.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _orderNo = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _paymentMode = OrderPaymentMode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that never appeared leaves its local null, and the !! then throws
      // NullPointerException.
      return CafeteriaCreateMerchantOrderV1ResponseFieldsImpl.Data(
        orderNo = _orderNo!!,
        paymentMode = _paymentMode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CafeteriaCreateMerchantOrderV1ResponseFieldsImpl.Data
    ) {
      writer.name("orderNo")
      StringAdapter.toJson(writer, customScalarAdapters, value.orderNo)

      writer.name("paymentMode")
      OrderPaymentMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentMode)
    }
  }
}
