/*
 * Converts the refreshTokenV1 mutation result between JSON and RefreshTokenV1Mutation.Data through
 * a chain of nested adapters. Data reads the single refreshTokenV1 object and hands it to
 * RefreshTokenV1, which passes its two members on to AccessToken and RefreshToken. Each level is
 * wrapped with obj(), so the wrapper opens and closes the JSON object and the nested adapter only
 * reads or writes the fields inside it. Reading accepts fields in any order, while writing emits
 * them in the order of the matching RESPONSE_NAMES list.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.RefreshTokenV1Mutation

object RefreshTokenV1Mutation_ResponseAdapter {
  object Data : Adapter<RefreshTokenV1Mutation.Data> {
    /**
     * Positions in this list are the indices that selectName returns and the when below matches,
     * so reordering the list requires renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("refreshTokenV1")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): RefreshTokenV1Mutation.Data {
      var _refreshTokenV1: RefreshTokenV1Mutation.Data.RefreshTokenV1? = null
      // Loops until selectName returns an index outside the list, which happens at the end of the
      // object; a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _refreshTokenV1 = RefreshTokenV1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no refreshTokenV1, the variable is still null and !! throws
      // NullPointerException rather than building partial data.
      return RefreshTokenV1Mutation.Data(
        refreshTokenV1 = _refreshTokenV1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RefreshTokenV1Mutation.Data
    ) {
      writer.name("refreshTokenV1")
      RefreshTokenV1.obj().toJson(writer, customScalarAdapters, value.refreshTokenV1)
    }

    private object RefreshTokenV1 : Adapter<RefreshTokenV1Mutation.Data.RefreshTokenV1> {
      /**
       * Index 0 fills accessToken and index 1 fills refreshToken; both are required, so if either
       * is missing the !! below throws.
       */
      val RESPONSE_NAMES: List<String> = listOf("accessToken", "refreshToken")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): RefreshTokenV1Mutation.Data.RefreshTokenV1 {
        var _accessToken: RefreshTokenV1Mutation.Data.RefreshTokenV1.AccessToken? = null
        var _refreshToken: RefreshTokenV1Mutation.Data.RefreshTokenV1.RefreshToken? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _accessToken = AccessToken.obj().fromJson(reader, customScalarAdapters)
            1 -> _refreshToken = RefreshToken.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return RefreshTokenV1Mutation.Data.RefreshTokenV1(
          accessToken = _accessToken!!,
          refreshToken = _refreshToken!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RefreshTokenV1Mutation.Data.RefreshTokenV1
      ) {
        writer.name("accessToken")
        AccessToken.obj().toJson(writer, customScalarAdapters, value.accessToken)

        writer.name("refreshToken")
        RefreshToken.obj().toJson(writer, customScalarAdapters, value.refreshToken)
      }

      private object AccessToken : Adapter<RefreshTokenV1Mutation.Data.RefreshTokenV1.AccessToken> {
        /**
         * The access token has three required fields: {"token":"a","expireAt":1.5,"tokenType":"b"}
         * selects indices 0, 1 and 2 and yields AccessToken("a", 1.5, "b").
         */
        val RESPONSE_NAMES: List<String> = listOf("token", "expireAt", "tokenType")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): RefreshTokenV1Mutation.Data.RefreshTokenV1.AccessToken {
          var _token: String? = null
          // expireAt is read with DoubleAdapter, so an integral JSON number such as 100 becomes
          // 100.0.
          var _expireAt: Double? = null
          var _tokenType: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _expireAt = DoubleAdapter.fromJson(reader, customScalarAdapters)
              2 -> _tokenType = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return RefreshTokenV1Mutation.Data.RefreshTokenV1.AccessToken(
            token = _token!!,
            expireAt = _expireAt!!,
            tokenType = _tokenType!!
          )
        }

        /**
         * Writes all three pairs unconditionally, since every field in the model is non-null.
         */
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: RefreshTokenV1Mutation.Data.RefreshTokenV1.AccessToken
        ) {
          writer.name("token")
          StringAdapter.toJson(writer, customScalarAdapters, value.token)

          writer.name("expireAt")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.expireAt)

          writer.name("tokenType")
          StringAdapter.toJson(writer, customScalarAdapters, value.tokenType)
        }
      }

      private object RefreshToken : Adapter<RefreshTokenV1Mutation.Data.RefreshTokenV1.RefreshToken> {
        /**
         * Same shape as AccessToken without tokenType; a tokenType key here is not in the list and
         * is not mapped to any field.
         */
        val RESPONSE_NAMES: List<String> = listOf("token", "expireAt")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): RefreshTokenV1Mutation.Data.RefreshTokenV1.RefreshToken {
          var _token: String? = null
          var _expireAt: Double? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _expireAt = DoubleAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return RefreshTokenV1Mutation.Data.RefreshTokenV1.RefreshToken(
            token = _token!!,
            expireAt = _expireAt!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: RefreshTokenV1Mutation.Data.RefreshTokenV1.RefreshToken
        ) {
          writer.name("token")
          StringAdapter.toJson(writer, customScalarAdapters, value.token)

          writer.name("expireAt")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.expireAt)
        }
      }
    }
  }
}
