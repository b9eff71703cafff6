/*
 * Parses and writes the response of ManagerLoginByEmployeeCardV1Mutation through a chain of
 * adapters that mirrors its Data classes. Data reads the single root field and hands its object to
 * ManagerLoginByEmployeeCardV1, which passes accessToken and refreshToken to their own adapters.
 * Control moves down one level per JSON object, with obj() consuming each object's braces, and
 * finished data classes return upward. Every field in this response is non-null, so any absent
 * field ends parsing with a NullPointerException from !!. toJson walks the same tree and writes
 * fields in declaration order.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.ManagerLoginByEmployeeCardV1Mutation

object ManagerLoginByEmployeeCardV1Mutation_ResponseAdapter {
  object Data : Adapter<ManagerLoginByEmployeeCardV1Mutation.Data> {
    /**
     * The only field read at the root. Any other result from selectName stops the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("managerLoginByEmployeeCardV1")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ManagerLoginByEmployeeCardV1Mutation.Data {
      // Starts null so that the !! after the loop can detect a missing field.
      var _managerLoginByEmployeeCardV1: ManagerLoginByEmployeeCardV1Mutation.Data.ManagerLoginByEmployeeCardV1? = null
      // The loop ends once selectName yields an index with no branch, such as -1 when no listed
      // field remains.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _managerLoginByEmployeeCardV1 = ManagerLoginByEmployeeCardV1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ManagerLoginByEmployeeCardV1Mutation.Data(
        managerLoginByEmployeeCardV1 = _managerLoginByEmployeeCardV1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ManagerLoginByEmployeeCardV1Mutation.Data
    ) {
      writer.name("managerLoginByEmployeeCardV1")
      // obj() supplies the braces around the nested login object, and this level writes its name
      // first.
      ManagerLoginByEmployeeCardV1.obj().toJson(writer, customScalarAdapters, value.managerLoginByEmployeeCardV1)
    }

    private object ManagerLoginByEmployeeCardV1 : Adapter<ManagerLoginByEmployeeCardV1Mutation.Data.ManagerLoginByEmployeeCardV1> {
      /**
       * accessToken maps to index 0 and refreshToken to index 1. Reordering these names without
       * the matching branches would swap which adapter reads which object.
       */
      val RESPONSE_NAMES: List<String> = listOf("accessToken", "refreshToken")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ManagerLoginByEmployeeCardV1Mutation.Data.ManagerLoginByEmployeeCardV1 {
        var _accessToken: ManagerLoginByEmployeeCardV1Mutation.Data.ManagerLoginByEmployeeCardV1.AccessToken? = null
        var _refreshToken: ManagerLoginByEmployeeCardV1Mutation.Data.ManagerLoginByEmployeeCardV1.RefreshToken? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _accessToken = AccessToken.obj().fromJson(reader, customScalarAdapters)
            1 -> _refreshToken = RefreshToken.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Both tokens are required. A reply missing either one throws here instead of yielding
        // half a pair.
        return ManagerLoginByEmployeeCardV1Mutation.Data.ManagerLoginByEmployeeCardV1(
          accessToken = _accessToken!!,
          refreshToken = _refreshToken!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ManagerLoginByEmployeeCardV1Mutation.Data.ManagerLoginByEmployeeCardV1
      ) {
        writer.name("accessToken")
        // Written as a nested object through obj(), ahead of refreshToken.
        AccessToken.obj().toJson(writer, customScalarAdapters, value.accessToken)

        writer.name("refreshToken")
        RefreshToken.obj().toJson(writer, customScalarAdapters, value.refreshToken)
      }

      private object AccessToken : Adapter<ManagerLoginByEmployeeCardV1Mutation.Data.ManagerLoginByEmployeeCardV1.AccessToken> {
        /**
         * Indices 0, 1 and 2 select token, expireAt and tokenType. For example,
         * {"token":"a","expireAt":2.5,"tokenType":"b"} makes selectName return 0, 1 and 2 in turn
         * and then end the loop, giving AccessToken("a", 2.5, "b").
         */
        val RESPONSE_NAMES: List<String> = listOf("token", "expireAt", "tokenType")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ManagerLoginByEmployeeCardV1Mutation.Data.ManagerLoginByEmployeeCardV1.AccessToken {
          var _token: String? = null
          var _expireAt: Double? = null
          var _tokenType: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
              // DoubleAdapter reads the number as a Double, so an integer literal such as 60 is
              // stored as 60.0.
              1 -> _expireAt = DoubleAdapter.fromJson(reader, customScalarAdapters)
              2 -> _tokenType = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Fails with NullPointerException if any of the three fields never appeared in the
          // object.
          return ManagerLoginByEmployeeCardV1Mutation.Data.ManagerLoginByEmployeeCardV1.AccessToken(
            token = _token!!,
            expireAt = _expireAt!!,
            tokenType = _tokenType!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ManagerLoginByEmployeeCardV1Mutation.Data.ManagerLoginByEmployeeCardV1.AccessToken
        ) {
          // Writes token, expireAt and tokenType in that order, matching RESPONSE_NAMES.
          writer.name("token")
          StringAdapter.toJson(writer, customScalarAdapters, value.token)

          writer.name("expireAt")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.expireAt)

          writer.name("tokenType")
          StringAdapter.toJson(writer, customScalarAdapters, value.tokenType)
        }
      }

      private object RefreshToken : Adapter<ManagerLoginByEmployeeCardV1Mutation.Data.ManagerLoginByEmployeeCardV1.RefreshToken> {
        /**
         * Only two names here, because the refresh token carries no tokenType.
         */
        val RESPONSE_NAMES: List<String> = listOf("token", "expireAt")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ManagerLoginByEmployeeCardV1Mutation.Data.ManagerLoginByEmployeeCardV1.RefreshToken {
          var _token: String? = null
          var _expireAt: Double? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Index 0 reads token as a string, and index 1 below reads expireAt as a Double.
              0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _expireAt = DoubleAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Both fields are required, and a missing one throws at the matching !!.
          return ManagerLoginByEmployeeCardV1Mutation.Data.ManagerLoginByEmployeeCardV1.RefreshToken(
            token = _token!!,
            expireAt = _expireAt!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ManagerLoginByEmployeeCardV1Mutation.Data.ManagerLoginByEmployeeCardV1.RefreshToken
        ) {
          // Writes token and then expireAt, in the order the names are listed above.
          writer.name("token")
          StringAdapter.toJson(writer, customScalarAdapters, value.token)

          writer.name("expireAt")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.expireAt)
        }
      }
    }
  }
}
