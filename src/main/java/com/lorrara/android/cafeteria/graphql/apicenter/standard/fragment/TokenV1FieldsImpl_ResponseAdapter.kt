/*
 * Parses and writes TokenV1FieldsImpl.Data, a JSON object that holds two nested objects. Data
 * handles the outer keys and hands each nested object to a private adapter wrapped with obj(),
 * which opens and closes that inner object. As a result, every fromJson here runs with the reader
 * already inside its own object. For example,
 * {"accessToken":{"token":"a","expireAt":1.5,"tokenType":"t"},"refreshToken":{"token":"r","expireAt":2.0}}
 * yields Data(AccessToken("a",1.5,"t"), RefreshToken("r",2.0)).
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object TokenV1FieldsImpl_ResponseAdapter {
  object Data : Adapter<TokenV1FieldsImpl.Data> {
    /**
     * Indexes 0 and 1 here match the branches below. The nested adapters keep their own lists, so
     * "token" is index 0 inside each inner object.
     */
    val RESPONSE_NAMES: List<String> = listOf("accessToken", "refreshToken")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): TokenV1FieldsImpl.Data {
      var _accessToken: TokenV1FieldsImpl.Data.AccessToken? = null
      var _refreshToken: TokenV1FieldsImpl.Data.RefreshToken? = null
      // The two keys may arrive in either order, and a repeated key overwrites the earlier object;
      // any other selectName result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accessToken = AccessToken.obj().fromJson(reader, customScalarAdapters)
          1 -> _refreshToken = RefreshToken.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either nested object is absent, its local stays null and the !! throws
      // NullPointerException.
      return TokenV1FieldsImpl.Data(
        accessToken = _accessToken!!,
        refreshToken = _refreshToken!!
      )
    }

    /**
     * Writes accessToken and then refreshToken, each nested value going through obj() so that it
     * gets its own braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TokenV1FieldsImpl.Data
    ) {
      writer.name("accessToken")
      AccessToken.obj().toJson(writer, customScalarAdapters, value.accessToken)

      writer.name("refreshToken")
      RefreshToken.obj().toJson(writer, customScalarAdapters, value.refreshToken)
    }

    /**
     * Private, so only Data uses it; it reads token, expireAt and tokenType from the inner
     * access-token object.
     */
    private object AccessToken : Adapter<TokenV1FieldsImpl.Data.AccessToken> {
      val RESPONSE_NAMES: List<String> = listOf("token", "expireAt", "tokenType")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): TokenV1FieldsImpl.Data.AccessToken {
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
        // All three keys must appear, because a missing one makes its !! throw
        // NullPointerException.
        return TokenV1FieldsImpl.Data.AccessToken(
          token = _token!!,
          expireAt = _expireAt!!,
          tokenType = _tokenType!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TokenV1FieldsImpl.Data.AccessToken
      ) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)

        writer.name("expireAt")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.expireAt)

        writer.name("tokenType")
        StringAdapter.toJson(writer, customScalarAdapters, value.tokenType)
      }
    }

    /**
     * Follows the same pattern with two keys; tokenType is neither read nor written here.
     */
    private object RefreshToken : Adapter<TokenV1FieldsImpl.Data.RefreshToken> {
      val RESPONSE_NAMES: List<String> = listOf("token", "expireAt")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): TokenV1FieldsImpl.Data.RefreshToken {
        var _token: String? = null
        var _expireAt: Double? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _expireAt = DoubleAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A missing token or expireAt makes the !! throw NullPointerException.
        return TokenV1FieldsImpl.Data.RefreshToken(
          token = _token!!,
          expireAt = _expireAt!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TokenV1FieldsImpl.Data.RefreshToken
      ) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)

        writer.name("expireAt")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.expireAt)
      }
    }
  }
}
