/*
 * Reads and writes the sessionId string and the expireAt number of ShareSessionV1FieldsImpl.Data,
 * with the reader or writer already positioned inside the object.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ShareSessionV1FieldsImpl_ResponseAdapter {
  object Data : Adapter<ShareSessionV1FieldsImpl.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sessionId", "expireAt")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ShareSessionV1FieldsImpl.Data {
      var _sessionId: String? = null
      var _expireAt: Double? = null
      // selectName gives 0 for sessionId and 1 for expireAt, matching the RESPONSE_NAMES order.
      // Any other result stops the loop, and a repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sessionId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _expireAt = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either key is missing, its local stays null and the !! throws NullPointerException
      // rather than building a half-filled Data.
      return ShareSessionV1FieldsImpl.Data(
        sessionId = _sessionId!!,
        expireAt = _expireAt!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShareSessionV1FieldsImpl.Data
    ) {
      writer.name("sessionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.sessionId)

      writer.name("expireAt")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.expireAt)
    }
  }
}
