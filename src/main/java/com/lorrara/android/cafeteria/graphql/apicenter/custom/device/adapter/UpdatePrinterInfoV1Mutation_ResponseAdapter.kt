/*
 * Reads and writes the JSON data of UpdatePrinterInfoV1Mutation. The outer Data adapter accepts
 * only the "updatePrinterInfoV1" key and hands its object to the private nested adapter through
 * obj(). That nested adapter reads one Boolean, "success". At both levels the field must be
 * present, or fromJson throws. toJson emits the same two levels in the same order.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.UpdatePrinterInfoV1Mutation

object UpdatePrinterInfoV1Mutation_ResponseAdapter {
  object Data : Adapter<UpdatePrinterInfoV1Mutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updatePrinterInfoV1")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UpdatePrinterInfoV1Mutation.Data {
      // Starts as null so that the !! below can tell a missing key from a parsed one.
      var _updatePrinterInfoV1: UpdatePrinterInfoV1Mutation.Data.UpdatePrinterInfoV1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nested object is parsed through obj(), which handles its braces. A repeated
          // field simply replaces the earlier value.
          0 -> _updatePrinterInfoV1 = UpdatePrinterInfoV1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For input {"updatePrinterInfoV1":{"success":false}}, this builds Data whose nested value
      // has success = false. Input without the key throws a NullPointerException here.
      return UpdatePrinterInfoV1Mutation.Data(
        updatePrinterInfoV1 = _updatePrinterInfoV1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePrinterInfoV1Mutation.Data
    ) {
      writer.name("updatePrinterInfoV1")
      UpdatePrinterInfoV1.obj().toJson(writer, customScalarAdapters, value.updatePrinterInfoV1)
    }

    /**
     * Private to Data, so the nested object is parsed only by the obj() calls above.
     */
    private object UpdatePrinterInfoV1 : Adapter<UpdatePrinterInfoV1Mutation.Data.UpdatePrinterInfoV1> {
      val RESPONSE_NAMES: List<String> = listOf("success")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): UpdatePrinterInfoV1Mutation.Data.UpdatePrinterInfoV1 {
        var _success: Boolean? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // BooleanAdapter reads the JSON boolean literal at the current position.
            0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The !! makes "success" a required field, and its absence fails the whole parse.
        return UpdatePrinterInfoV1Mutation.Data.UpdatePrinterInfoV1(
          success = _success!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdatePrinterInfoV1Mutation.Data.UpdatePrinterInfoV1
      ) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      }
    }
  }
}
