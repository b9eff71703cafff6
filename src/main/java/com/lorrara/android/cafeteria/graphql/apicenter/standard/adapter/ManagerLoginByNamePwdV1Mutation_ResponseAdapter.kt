/*
 * Converts the JSON response of ManagerLoginByNamePwdV1Mutation into its nested Kotlin types and
 * back. Data reads the single top-level field and hands its object to ManagerLoginByNamePwdV1,
 * which passes the "accessToken" and "refreshToken" objects on to AccessToken and RefreshToken.
 * Each fromJson loops on selectName over its own RESPONSE_NAMES, keeps each value in a local
 * nullable, and builds the result only after the loop, so keys may arrive in any order. Each
 * toJson writes the same names in one fixed order, and nests through obj() so the child adapters
 * work inside their own object.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.ManagerLoginByNamePwdV1Mutation

object ManagerLoginByNamePwdV1Mutation_ResponseAdapter {
  object Data : Adapter<ManagerLoginByNamePwdV1Mutation.Data> {
    /**
     * Indexes in this list are the cases of the when below, so reordering one without the other
     * would store values in the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("managerLoginByNamePwdV1")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ManagerLoginByNamePwdV1Mutation.Data {
      var _managerLoginByNamePwdV1: ManagerLoginByNamePwdV1Mutation.Data.ManagerLoginByNamePwdV1? = null
      // The loop ends when selectName returns an index outside the list, such as -1 once no listed
      // name is left. A key seen twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _managerLoginByNamePwdV1 = ManagerLoginByNamePwdV1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing "managerLoginByNamePwdV1" key into a NullPointerException instead
      // of a Data with a hole in it.
      return ManagerLoginByNamePwdV1Mutation.Data(
        managerLoginByNamePwdV1 = _managerLoginByNamePwdV1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ManagerLoginByNamePwdV1Mutation.Data
    ) {
      writer.name("managerLoginByNamePwdV1")
      ManagerLoginByNamePwdV1.obj().toJson(writer, customScalarAdapters, value.managerLoginByNamePwdV1)
    }

    private object ManagerLoginByNamePwdV1 : Adapter<ManagerLoginByNamePwdV1Mutation.Data.ManagerLoginByNamePwdV1> {
      val RESPONSE_NAMES: List<String> = listOf("accessToken", "refreshToken")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ManagerLoginByNamePwdV1Mutation.Data.ManagerLoginByNamePwdV1 {
        var _accessToken: ManagerLoginByNamePwdV1Mutation.Data.ManagerLoginByNamePwdV1.AccessToken? = null
        var _refreshToken: ManagerLoginByNamePwdV1Mutation.Data.ManagerLoginByNamePwdV1.RefreshToken? = null
        // Example: for {"refreshToken":{...},"accessToken":{...}}, selectName yields 1, then 0,
        // then leaves the list, so both fields are filled even though they arrive reversed.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _accessToken = AccessToken.obj().fromJson(reader, customScalarAdapters)
            1 -> _refreshToken = RefreshToken.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return ManagerLoginByNamePwdV1Mutation.Data.ManagerLoginByNamePwdV1(
          accessToken = _accessToken!!,
          refreshToken = _refreshToken!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ManagerLoginByNamePwdV1Mutation.Data.ManagerLoginByNamePwdV1
      ) {
        // Writes accessToken before refreshToken whatever order the values were read in, so a
        // round trip can reorder keys but keeps every field.
        writer.name("accessToken")
        AccessToken.obj().toJson(writer, customScalarAdapters, value.accessToken)

        writer.name("refreshToken")
        RefreshToken.obj().toJson(writer, customScalarAdapters, value.refreshToken)
      }

      private object AccessToken : Adapter<ManagerLoginByNamePwdV1Mutation.Data.ManagerLoginByNamePwdV1.AccessToken> {
        /**
         * expireAt is read and written as a Double by DoubleAdapter, and its value passes through
         * unchanged in both directions.
         */
        val RESPONSE_NAMES: List<String> = listOf("token", "expireAt", "tokenType")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ManagerLoginByNamePwdV1Mutation.Data.ManagerLoginByNamePwdV1.AccessToken {
          var _token: String? = null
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
          // All three fields are required. If token, expireAt or tokenType is absent, its !!
          // throws and the whole response fails to parse.
          return ManagerLoginByNamePwdV1Mutation.Data.ManagerLoginByNamePwdV1.AccessToken(
            token = _token!!,
            expireAt = _expireAt!!,
            tokenType = _tokenType!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ManagerLoginByNamePwdV1Mutation.Data.ManagerLoginByNamePwdV1.AccessToken
        ) {
          writer.name("token")
          StringAdapter.toJson(writer, customScalarAdapters, value.token)

          writer.name("expireAt")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.expireAt)

          writer.name("tokenType")
          StringAdapter.toJson(writer, customScalarAdapters, value.tokenType)
        }
      }

      private object RefreshToken : Adapter<ManagerLoginByNamePwdV1Mutation.Data.ManagerLoginByNamePwdV1.RefreshToken> {
        /**
         * This works the same way as AccessToken but has no tokenType, so a refresh token carries
         * only a token and its expiry.
         */
        val RESPONSE_NAMES: List<String> = listOf("token", "expireAt")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ManagerLoginByNamePwdV1Mutation.Data.ManagerLoginByNamePwdV1.RefreshToken {
          var _token: String? = null
          var _expireAt: Double? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _expireAt = DoubleAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return ManagerLoginByNamePwdV1Mutation.Data.ManagerLoginByNamePwdV1.RefreshToken(
            token = _token!!,
            expireAt = _expireAt!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ManagerLoginByNamePwdV1Mutation.Data.ManagerLoginByNamePwdV1.RefreshToken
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
