/*
 * Turns the JSON data of UpdatePrinterPrintingSettingsV1Mutation into Data and serializes Data
 * back the same way. Data matches only the "updatePrinterPrintingSettingsV1" key and passes its
 * nested object to the private adapter of the same name through obj(). That adapter takes the
 * single Boolean "success". Each level keeps its field in a nullable local during the read and
 * forces it non-null at the end, so a missing field throws. toJson writes the key, then the nested
 * object.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.UpdatePrinterPrintingSettingsV1Mutation

object UpdatePrinterPrintingSettingsV1Mutation_ResponseAdapter {
  object Data : Adapter<UpdatePrinterPrintingSettingsV1Mutation.Data> {
    /**
     * The when below compares indexes against this list, and here index 0 is
     * "updatePrinterPrintingSettingsV1".
     */
    val RESPONSE_NAMES: List<String> = listOf("updatePrinterPrintingSettingsV1")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UpdatePrinterPrintingSettingsV1Mutation.Data {
      var _updatePrinterPrintingSettingsV1: UpdatePrinterPrintingSettingsV1Mutation.Data.UpdatePrinterPrintingSettingsV1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the inner adapter with the begin and end of the nested object. The
          // inner fromJson therefore starts at its first field name.
          0 -> _updatePrinterPrintingSettingsV1 = UpdatePrinterPrintingSettingsV1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! converts a missing top-level key into a NullPointerException, so a caller never
      // receives a Data without its nested result.
      return UpdatePrinterPrintingSettingsV1Mutation.Data(
        updatePrinterPrintingSettingsV1 = _updatePrinterPrintingSettingsV1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePrinterPrintingSettingsV1Mutation.Data
    ) {
      // Writes only the name and value into an object the caller has opened, and obj() adds the
      // braces of the nested object.
      writer.name("updatePrinterPrintingSettingsV1")
      UpdatePrinterPrintingSettingsV1.obj().toJson(writer, customScalarAdapters, value.updatePrinterPrintingSettingsV1)
    }

    /**
     * Handles the fields inside the nested object, and obj() supplies that object's braces.
     */
    private object UpdatePrinterPrintingSettingsV1 : Adapter<UpdatePrinterPrintingSettingsV1Mutation.Data.UpdatePrinterPrintingSettingsV1> {
      val RESPONSE_NAMES: List<String> = listOf("success")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): UpdatePrinterPrintingSettingsV1Mutation.Data.UpdatePrinterPrintingSettingsV1 {
        var _success: Boolean? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Any other result of selectName takes the else branch and stops the loop.
            0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // For {"success":true} this returns the nested value with success = true; for {} the !!
        // throws.
        return UpdatePrinterPrintingSettingsV1Mutation.Data.UpdatePrinterPrintingSettingsV1(
          success = _success!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdatePrinterPrintingSettingsV1Mutation.Data.UpdatePrinterPrintingSettingsV1
      ) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      }
    }
  }
}
