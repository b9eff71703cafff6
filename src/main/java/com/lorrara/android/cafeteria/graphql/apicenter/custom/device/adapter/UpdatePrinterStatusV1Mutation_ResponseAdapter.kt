/*
 * Maps between the JSON data of UpdatePrinterStatusV1Mutation and its generated Kotlin classes.
 * Data reads and writes the "updatePrinterStatusV1" key and passes the nested object to the
 * private UpdatePrinterStatusV1 adapter through obj(). That adapter reads and writes the single
 * Boolean "success". Both fields are required, and fromJson throws a NullPointerException when
 * either is absent.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.UpdatePrinterStatusV1Mutation

object UpdatePrinterStatusV1Mutation_ResponseAdapter {
  object Data : Adapter<UpdatePrinterStatusV1Mutation.Data> {
    /**
     * Holds one key, so selectName can only produce index 0 for a match.
     */
    val RESPONSE_NAMES: List<String> = listOf("updatePrinterStatusV1")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UpdatePrinterStatusV1Mutation.Data {
      var _updatePrinterStatusV1: UpdatePrinterStatusV1Mutation.Data.UpdatePrinterStatusV1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Parses the nested object in full before the loop asks for the next key.
          0 -> _updatePrinterStatusV1 = UpdatePrinterStatusV1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdatePrinterStatusV1Mutation.Data(
        updatePrinterStatusV1 = _updatePrinterStatusV1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePrinterStatusV1Mutation.Data
    ) {
      // Mirrors fromJson: the same single key, with the nested object's braces written by
      // obj().
      writer.name("updatePrinterStatusV1")
      UpdatePrinterStatusV1.obj().toJson(writer, customScalarAdapters, value.updatePrinterStatusV1)
    }

    private object UpdatePrinterStatusV1 : Adapter<UpdatePrinterStatusV1Mutation.Data.UpdatePrinterStatusV1> {
      /**
       * Only "success" is matched inside the nested object.
       */
      val RESPONSE_NAMES: List<String> = listOf("success")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): UpdatePrinterStatusV1Mutation.Data.UpdatePrinterStatusV1 {
        var _success: Boolean? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // For {"success":true} this yields success = true; without the key, !! throws.
        return UpdatePrinterStatusV1Mutation.Data.UpdatePrinterStatusV1(
          success = _success!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdatePrinterStatusV1Mutation.Data.UpdatePrinterStatusV1
      ) {
        // Written without beginObject, because obj() in the outer toJson has already opened the
        // nested object.
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      }
    }
  }
}
