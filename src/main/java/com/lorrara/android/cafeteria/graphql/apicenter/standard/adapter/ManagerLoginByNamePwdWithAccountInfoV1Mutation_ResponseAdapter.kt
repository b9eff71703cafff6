/*
 * Maps the JSON response of ManagerLoginByNamePwdWithAccountInfoV1Mutation to its nested Kotlin
 * classes and back. Data reads one top-level object and passes it to
 * ManagerLoginByNamePwdWithAccountInfoV1, which splits it into accessToken, refreshToken and
 * accountInfo, each parsed by its own nested adapter. AccountInfo goes one level deeper into
 * UserInfo. Every fromJson collects values in local nullables while selectName walks the keys,
 * then builds the object after the loop, so key order in the input does not matter. Every toJson
 * writes its names in a fixed order, and userInfo is the only value that may be null.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.ManagerLoginByNamePwdWithAccountInfoV1Mutation

object ManagerLoginByNamePwdWithAccountInfoV1Mutation_ResponseAdapter {
  object Data : Adapter<ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data> {
    /**
     * This list has a single entry, so index 0 is the only case the when below accepts.
     */
    val RESPONSE_NAMES: List<String> = listOf("managerLoginByNamePwdWithAccountInfoV1")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data {
      var _managerLoginByNamePwdWithAccountInfoV1: ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1? = null
      // The loop breaks as soon as selectName returns anything other than 0, which happens once no
      // listed name remains.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that it begins and ends the inner JSON object around
          // its own loop.
          0 -> _managerLoginByNamePwdWithAccountInfoV1 = ManagerLoginByNamePwdWithAccountInfoV1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response that lacks the top-level key leaves the local null, and !! then throws
      // NullPointerException.
      return ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data(
        managerLoginByNamePwdWithAccountInfoV1 = _managerLoginByNamePwdWithAccountInfoV1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data
    ) {
      writer.name("managerLoginByNamePwdWithAccountInfoV1")
      ManagerLoginByNamePwdWithAccountInfoV1.obj().toJson(writer, customScalarAdapters, value.managerLoginByNamePwdWithAccountInfoV1)
    }

    private object ManagerLoginByNamePwdWithAccountInfoV1 : Adapter<ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1> {
      /**
       * The position of each name must match its case in the when below: 0 is the access token, 1
       * the refresh token and 2 the account info.
       */
      val RESPONSE_NAMES: List<String> = listOf("accessToken", "refreshToken", "accountInfo")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1 {
        var _accessToken: ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.AccessToken? = null
        var _refreshToken: ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.RefreshToken? = null
        var _accountInfo: ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.AccountInfo? = null
        // Example: keys arriving as accountInfo, accessToken, refreshToken give indexes 2, 0 and
        // 1, then leave the list, which fills all three locals before the loop exits.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _accessToken = AccessToken.obj().fromJson(reader, customScalarAdapters)
            1 -> _refreshToken = RefreshToken.obj().fromJson(reader, customScalarAdapters)
            2 -> _accountInfo = AccountInfo.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // accessToken, refreshToken and accountInfo are all required here. A null is tolerated
        // only inside AccountInfo.
        return ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1(
          accessToken = _accessToken!!,
          refreshToken = _refreshToken!!,
          accountInfo = _accountInfo!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1
      ) {
        // Output order is accessToken, refreshToken, accountInfo, following RESPONSE_NAMES rather
        // than the order the values were read in.
        writer.name("accessToken")
        AccessToken.obj().toJson(writer, customScalarAdapters, value.accessToken)

        writer.name("refreshToken")
        RefreshToken.obj().toJson(writer, customScalarAdapters, value.refreshToken)

        writer.name("accountInfo")
        AccountInfo.obj().toJson(writer, customScalarAdapters, value.accountInfo)
      }

      private object AccessToken : Adapter<ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.AccessToken> {
        /**
         * These are the same three fields as the access token of the plain name-and-password
         * login, parsed the same way but into this mutation's own class.
         */
        val RESPONSE_NAMES: List<String> = listOf("token", "expireAt", "tokenType")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.AccessToken {
          var _token: String? = null
          var _expireAt: Double? = null
          var _tokenType: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
              // expireAt is read as a Double by DoubleAdapter and written back the same way, with
              // no conversion of its value in between.
              1 -> _expireAt = DoubleAdapter.fromJson(reader, customScalarAdapters)
              2 -> _tokenType = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // A missing token, expireAt or tokenType makes its !! throw, which fails the parse of
          // the whole response.
          return ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.AccessToken(
            token = _token!!,
            expireAt = _expireAt!!,
            tokenType = _tokenType!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.AccessToken
        ) {
          writer.name("token")
          StringAdapter.toJson(writer, customScalarAdapters, value.token)

          writer.name("expireAt")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.expireAt)

          writer.name("tokenType")
          StringAdapter.toJson(writer, customScalarAdapters, value.tokenType)
        }
      }

      private object RefreshToken : Adapter<ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.RefreshToken> {
        /**
         * Refresh tokens carry only two fields, so there is no tokenType case here.
         */
        val RESPONSE_NAMES: List<String> = listOf("token", "expireAt")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.RefreshToken {
          var _token: String? = null
          var _expireAt: Double? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _expireAt = DoubleAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Both token and expireAt must be present, or the matching !! throws.
          return ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.RefreshToken(
            token = _token!!,
            expireAt = _expireAt!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.RefreshToken
        ) {
          writer.name("token")
          StringAdapter.toJson(writer, customScalarAdapters, value.token)

          writer.name("expireAt")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.expireAt)
        }
      }

      private object AccountInfo : Adapter<ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.AccountInfo> {
        val RESPONSE_NAMES: List<String> = listOf("userInfo")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.AccountInfo {
          var _userInfo: ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.AccountInfo.UserInfo? = null
          // If "userInfo" is absent, _userInfo stays null. Unlike the other adapters, no !!
          // follows, so AccountInfo is still built with userInfo = null.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // nullable() accepts a JSON null and returns null without calling UserInfo. Any
              // object is handed to UserInfo through obj().
              0 -> _userInfo = UserInfo.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // userInfo is passed on as it is, so an explicit null and a missing key give the same
          // result.
          return ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.AccountInfo(
            userInfo = _userInfo
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.AccountInfo
        ) {
          writer.name("userInfo")
          // A null userInfo is written as JSON null through the same nullable() wrapper, which
          // keeps the key present in the output.
          UserInfo.obj().nullable().toJson(writer, customScalarAdapters, value.userInfo)
        }

        private object UserInfo : Adapter<ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.AccountInfo.UserInfo> {
          val RESPONSE_NAMES: List<String> = listOf("name", "realName")

          override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters): ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.AccountInfo.UserInfo {
            var _name: String? = null
            var _realName: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _realName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Both names must be present inside a non-null userInfo object. An empty object {}
            // leaves both locals null, and the !! below throws.
            return ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.AccountInfo.UserInfo(
              name = _name!!,
              realName = _realName!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data.ManagerLoginByNamePwdWithAccountInfoV1.AccountInfo.UserInfo
          ) {
            // Writes name before realName, following RESPONSE_NAMES, so a userInfo whose keys were
            // read in the other order comes back out reordered.
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("realName")
            StringAdapter.toJson(writer, customScalarAdapters, value.realName)
          }
        }
      }
    }
  }
}
