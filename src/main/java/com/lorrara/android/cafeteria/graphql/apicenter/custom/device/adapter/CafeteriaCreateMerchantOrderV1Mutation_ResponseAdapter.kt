/*
 * Reads the mutation's JSON reply into Data and writes Data back as JSON, with one object level
 * per adapter. Data.fromJson reads the single top-level field and passes its object to the nested
 * adapter, which fills orderNo with the string adapter and paymentMode with the enum's adapter.
 * Both levels collect fields into nullable locals and build the result only after the object's
 * fields run out, so the order of fields in the JSON does not matter.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.CafeteriaCreateMerchantOrderV1Mutation
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderPaymentMode
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter.OrderPaymentMode_ResponseAdapter

object CafeteriaCreateMerchantOrderV1Mutation_ResponseAdapter {
  object Data : Adapter<CafeteriaCreateMerchantOrderV1Mutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("cafeteriaCreateMerchantOrderV1")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): CafeteriaCreateMerchantOrderV1Mutation.Data {
      var _cafeteriaCreateMerchantOrderV1: CafeteriaCreateMerchantOrderV1Mutation.Data.CafeteriaCreateMerchantOrderV1? = null
      while (true) {
        // selectName returns the index of the field's name in RESPONSE_NAMES. Any other result
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that the nested JSON object is opened and closed
          // around the fields it reads.
          0 -> _cafeteriaCreateMerchantOrderV1 = CafeteriaCreateMerchantOrderV1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A reply without the field throws a NullPointerException here instead of producing partial
      // data.
      return CafeteriaCreateMerchantOrderV1Mutation.Data(
        cafeteriaCreateMerchantOrderV1 = _cafeteriaCreateMerchantOrderV1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CafeteriaCreateMerchantOrderV1Mutation.Data
    ) {
      // Writes the name and value only. The object braces around them come from the obj() wrapper
      // that callers use.
      writer.name("cafeteriaCreateMerchantOrderV1")
      CafeteriaCreateMerchantOrderV1.obj().toJson(writer, customScalarAdapters, value.cafeteriaCreateMerchantOrderV1)
    }

    private object CafeteriaCreateMerchantOrderV1 : Adapter<CafeteriaCreateMerchantOrderV1Mutation.Data.CafeteriaCreateMerchantOrderV1> {
      val RESPONSE_NAMES: List<String> = listOf("orderNo", "paymentMode")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): CafeteriaCreateMerchantOrderV1Mutation.Data.CafeteriaCreateMerchantOrderV1 {
        var _orderNo: String? = null
        var _paymentMode: OrderPaymentMode? = null
        while (true) {
          // For a reply that lists paymentMode before orderNo, index 1 is filled first, then index
          // 0. The indexes follow RESPONSE_NAMES, so reordering that list means reordering these
          // branches.
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _orderNo = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _paymentMode = OrderPaymentMode_ResponseAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A missing orderNo or paymentMode makes the !! throw a NullPointerException.
        return CafeteriaCreateMerchantOrderV1Mutation.Data.CafeteriaCreateMerchantOrderV1(
          orderNo = _orderNo!!,
          paymentMode = _paymentMode!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CafeteriaCreateMerchantOrderV1Mutation.Data.CafeteriaCreateMerchantOrderV1
      ) {
        writer.name("orderNo")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderNo)

        writer.name("paymentMode")
        OrderPaymentMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentMode)
      }
    }
  }
}
