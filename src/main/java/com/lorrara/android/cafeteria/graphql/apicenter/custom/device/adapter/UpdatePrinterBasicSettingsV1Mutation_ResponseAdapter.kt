/*
 * Converts the JSON data of UpdatePrinterBasicSettingsV1Mutation to its Kotlin types and back, one
 * nesting level per adapter. Data handles the single top-level key and passes the nested object to
 * the private UpdatePrinterBasicSettingsV1 adapter, which reads the lone Boolean "success". For
 * example, {"updatePrinterBasicSettingsV1":{"success":true}} becomes
 * Data(UpdatePrinterBasicSettingsV1(success = true)). toJson writes the same keys in the same
 * nesting, so its output reads back through fromJson.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.UpdatePrinterBasicSettingsV1Mutation

object UpdatePrinterBasicSettingsV1Mutation_ResponseAdapter {
  object Data : Adapter<UpdatePrinterBasicSettingsV1Mutation.Data> {
    /**
     * selectName reports a matched key by its position in this list, so the 0 branch below depends
     * on the order here; a new key needs its own branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("updatePrinterBasicSettingsV1")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UpdatePrinterBasicSettingsV1Mutation.Data {
      var _updatePrinterBasicSettingsV1: UpdatePrinterBasicSettingsV1Mutation.Data.UpdatePrinterBasicSettingsV1? = null
      // Reading continues until selectName gives anything other than 0, and a repeated key
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the inner adapter, so that
          // adapter sees only the fields inside the braces.
          0 -> _updatePrinterBasicSettingsV1 = UpdatePrinterBasicSettingsV1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the key never arrived, so an incomplete response
      // fails here instead of yielding a Data with a made-up value.
      return UpdatePrinterBasicSettingsV1Mutation.Data(
        updatePrinterBasicSettingsV1 = _updatePrinterBasicSettingsV1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePrinterBasicSettingsV1Mutation.Data
    ) {
      // No beginObject is written here, because the name goes into an object the caller has
      // already opened, as obj() does for the inner adapter below.
      writer.name("updatePrinterBasicSettingsV1")
      UpdatePrinterBasicSettingsV1.obj().toJson(writer, customScalarAdapters, value.updatePrinterBasicSettingsV1)
    }

    private object UpdatePrinterBasicSettingsV1 : Adapter<UpdatePrinterBasicSettingsV1Mutation.Data.UpdatePrinterBasicSettingsV1> {
      val RESPONSE_NAMES: List<String> = listOf("success")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): UpdatePrinterBasicSettingsV1Mutation.Data.UpdatePrinterBasicSettingsV1 {
        var _success: Boolean? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UpdatePrinterBasicSettingsV1Mutation.Data.UpdatePrinterBasicSettingsV1(
          success = _success!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdatePrinterBasicSettingsV1Mutation.Data.UpdatePrinterBasicSettingsV1
      ) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      }
    }
  }
}
