/*
 * Parses and writes the data of the LoginInfoV1Fields fragment as JSON. Data reads accessToken,
 * refreshToken and accountInfo, and hands each to a private adapter wrapped in obj() so that the
 * nested adapter sees only that object's fields. AccountInfo in turn passes userInfo to UserInfo
 * through nullable(). Every scalar and nested object is required except userInfo, and a missing
 * required key makes the matching !! throw.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LoginInfoV1FieldsImpl_ResponseAdapter {
  object Data : Adapter<LoginInfoV1FieldsImpl.Data> {
    /**
     * The when branches below match indices 0, 1 and 2, so the list order and the branch numbers
     * must stay aligned.
     */
    val RESPONSE_NAMES: List<String> = listOf("accessToken", "refreshToken", "accountInfo")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): LoginInfoV1FieldsImpl.Data {
      var _accessToken: LoginInfoV1FieldsImpl.Data.AccessToken? = null
      var _refreshToken: LoginInfoV1FieldsImpl.Data.RefreshToken? = null
      var _accountInfo: LoginInfoV1FieldsImpl.Data.AccountInfo? = null
      // Runs until selectName yields an index outside the list, as at the object's end; key order
      // in the input does not matter, and a repeated key overwrites the previous value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accessToken = AccessToken.obj().fromJson(reader, customScalarAdapters)
          1 -> _refreshToken = RefreshToken.obj().fromJson(reader, customScalarAdapters)
          2 -> _accountInfo = AccountInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with NullPointerException when any of the three top-level objects was absent, so no
      // partly filled Data is returned.
      return LoginInfoV1FieldsImpl.Data(
        accessToken = _accessToken!!,
        refreshToken = _refreshToken!!,
        accountInfo = _accountInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoginInfoV1FieldsImpl.Data
    ) {
      // Emits accessToken, refreshToken and accountInfo in that order; obj() on each nested
      // adapter writes the braces around its fields.
      writer.name("accessToken")
      AccessToken.obj().toJson(writer, customScalarAdapters, value.accessToken)

      writer.name("refreshToken")
      RefreshToken.obj().toJson(writer, customScalarAdapters, value.refreshToken)

      writer.name("accountInfo")
      AccountInfo.obj().toJson(writer, customScalarAdapters, value.accountInfo)
    }

    private object AccessToken : Adapter<LoginInfoV1FieldsImpl.Data.AccessToken> {
      /**
       * For {"tokenType":"t","token":"k","expireAt":60}, the reader matches 2, 0 and 1, and the
       * result is AccessToken("k", 60.0, "t").
       */
      val RESPONSE_NAMES: List<String> = listOf("token", "expireAt", "tokenType")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): LoginInfoV1FieldsImpl.Data.AccessToken {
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
        return LoginInfoV1FieldsImpl.Data.AccessToken(
          token = _token!!,
          expireAt = _expireAt!!,
          tokenType = _tokenType!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LoginInfoV1FieldsImpl.Data.AccessToken
      ) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)

        writer.name("expireAt")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.expireAt)

        writer.name("tokenType")
        StringAdapter.toJson(writer, customScalarAdapters, value.tokenType)
      }
    }

    private object RefreshToken : Adapter<LoginInfoV1FieldsImpl.Data.RefreshToken> {
      /**
       * Same as the access token without tokenType; both fields are mandatory.
       */
      val RESPONSE_NAMES: List<String> = listOf("token", "expireAt")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): LoginInfoV1FieldsImpl.Data.RefreshToken {
        var _token: String? = null
        var _expireAt: Double? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _expireAt = DoubleAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return LoginInfoV1FieldsImpl.Data.RefreshToken(
          token = _token!!,
          expireAt = _expireAt!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LoginInfoV1FieldsImpl.Data.RefreshToken
      ) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)

        writer.name("expireAt")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.expireAt)
      }
    }

    private object AccountInfo : Adapter<LoginInfoV1FieldsImpl.Data.AccountInfo> {
      /**
       * userInfo is the only key here, and unlike every other field in this file it may be null.
       */
      val RESPONSE_NAMES: List<String> = listOf("userInfo")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): LoginInfoV1FieldsImpl.Data.AccountInfo {
        var _userInfo: LoginInfoV1FieldsImpl.Data.AccountInfo.UserInfo? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() returns null for a JSON null value; otherwise UserInfo reads the value as
            // an object through obj().
            0 -> _userInfo = UserInfo.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // There is no !! here, so if userInfo is missing or null, AccountInfo is still built with
        // userInfo = null.
        return LoginInfoV1FieldsImpl.Data.AccountInfo(
          userInfo = _userInfo
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LoginInfoV1FieldsImpl.Data.AccountInfo
      ) {
        // A null userInfo is written as a JSON null rather than left out, because the name is
        // always emitted first.
        writer.name("userInfo")
        UserInfo.obj().nullable().toJson(writer, customScalarAdapters, value.userInfo)
      }

      private object UserInfo : Adapter<LoginInfoV1FieldsImpl.Data.AccountInfo.UserInfo> {
        /**
         * name is index 0 and realName is index 1; both are required once a userInfo object is
         * present, so {"name":"a"} alone throws on realName!!.
         */
        val RESPONSE_NAMES: List<String> = listOf("name", "realName")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): LoginInfoV1FieldsImpl.Data.AccountInfo.UserInfo {
          var _name: String? = null
          var _realName: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _realName = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return LoginInfoV1FieldsImpl.Data.AccountInfo.UserInfo(
            name = _name!!,
            realName = _realName!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: LoginInfoV1FieldsImpl.Data.AccountInfo.UserInfo
        ) {
          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("realName")
          StringAdapter.toJson(writer, customScalarAdapters, value.realName)
        }
      }
    }
  }
}
