/*
 * Converts between JSON and ProductGroupingItemExtraFieldsImpl.Data using Apollo's streaming
 * reader and writer. fromJson collects the two fields in whatever order they arrive and then
 * builds Data. toJson writes both name/value pairs inside an object whose braces come from the
 * obj() wrapper.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductGroupingItemExtraFieldsImpl_ResponseAdapter {
  object Data : Adapter<ProductGroupingItemExtraFieldsImpl.Data> {
    val RESPONSE_NAMES: List<String> = listOf("barCode", "quantityDesc")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ProductGroupingItemExtraFieldsImpl.Data {
      var _barCode: String? = null
      var _quantityDesc: String? = null
      while (true) {
        // selectName gives the position of the matched key in RESPONSE_NAMES, so these branches
        // must follow that list's order; a result outside 0..1 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _barCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _quantityDesc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // barCode is required: if its key never appeared, _barCode stays null and !! throws, while a
      // missing quantityDesc just yields null.
      return ProductGroupingItemExtraFieldsImpl.Data(
        barCode = _barCode!!,
        quantityDesc = _quantityDesc
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductGroupingItemExtraFieldsImpl.Data
    ) {
      writer.name("barCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.barCode)

      writer.name("quantityDesc")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantityDesc)
    }
  }
}
