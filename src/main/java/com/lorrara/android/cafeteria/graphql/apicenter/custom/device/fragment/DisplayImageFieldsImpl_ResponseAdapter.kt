/*
 * Converts a DisplayImageFieldsImpl.Data to and from JSON one field at a time. Neither method
 * opens or closes the surrounding object, so callers reach it through obj(), as
 * DisplayImageFieldsImpl.adapter() does.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayImageFieldsImpl_ResponseAdapter {
  object Data : Adapter<DisplayImageFieldsImpl.Data> {
    val RESPONSE_NAMES: List<String> = listOf("key", "value")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): DisplayImageFieldsImpl.Data {
      var _key: String? = null
      var _value: String? = null
      while (true) {
        // Keys may arrive in any order because each is matched by its index in RESPONSE_NAMES. For
        // {"value":"b","key":"a"} the indices come out 1, then 0, giving key "a" and value "b". A
        // repeated key overwrites the earlier value, and any other index ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if either never appeared, !! throws NullPointerException rather
      // than building a partial Data.
      return DisplayImageFieldsImpl.Data(
        key = _key!!,
        value = _value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DisplayImageFieldsImpl.Data
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
