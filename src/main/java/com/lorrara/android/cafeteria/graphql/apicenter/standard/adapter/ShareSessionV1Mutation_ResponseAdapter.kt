/*
 * Reads and writes the shareSessionV1 mutation result. Data finds the shareSessionV1 object and
 * passes it, through obj(), to the private ShareSessionV1 adapter, which reads sessionId as a
 * string and expireAt as a double. Both levels require every listed field and throw when one is
 * missing.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.ShareSessionV1Mutation

object ShareSessionV1Mutation_ResponseAdapter {
  object Data : Adapter<ShareSessionV1Mutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("shareSessionV1")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ShareSessionV1Mutation.Data {
      // Stays null if shareSessionV1 never appears, in which case the !! at the return throws
      // NullPointerException.
      var _shareSessionV1: ShareSessionV1Mutation.Data.ShareSessionV1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _shareSessionV1 = ShareSessionV1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShareSessionV1Mutation.Data(
        shareSessionV1 = _shareSessionV1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShareSessionV1Mutation.Data
    ) {
      writer.name("shareSessionV1")
      // The obj() wrapper writes the braces, so ShareSessionV1.toJson only emits its two pairs.
      ShareSessionV1.obj().toJson(writer, customScalarAdapters, value.shareSessionV1)
    }

    private object ShareSessionV1 : Adapter<ShareSessionV1Mutation.Data.ShareSessionV1> {
      /**
       * sessionId is index 0 and expireAt is index 1 in the when below; for
       * {"expireAt":2,"sessionId":"s"} the reader matches 1 and then 0, and still builds
       * ShareSessionV1("s", 2.0).
       */
      val RESPONSE_NAMES: List<String> = listOf("sessionId", "expireAt")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ShareSessionV1Mutation.Data.ShareSessionV1 {
        var _sessionId: String? = null
        var _expireAt: Double? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _sessionId = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _expireAt = DoubleAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return ShareSessionV1Mutation.Data.ShareSessionV1(
          sessionId = _sessionId!!,
          expireAt = _expireAt!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ShareSessionV1Mutation.Data.ShareSessionV1
      ) {
        // Writes sessionId before expireAt in every case, whatever order was seen on input.
        writer.name("sessionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.sessionId)

        writer.name("expireAt")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.expireAt)
      }
    }
  }
}
