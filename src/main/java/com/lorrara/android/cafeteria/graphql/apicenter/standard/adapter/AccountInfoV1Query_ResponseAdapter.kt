/*
 * Converts between JSON and AccountInfoV1Query.Data using one adapter object per nesting level:
 * Data, then AccountInfoV1, then UserInfo. Each fromJson loops over field names with selectName
 * and stores each match in a nullable local. After the loop it builds the data class, using !! on
 * required fields. Each toJson writes the fields back in a fixed order, and obj() opens and closes
 * the braces of every nested object. The inner adapters are private and are reached only through
 * their parent.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.AccountInfoV1Query

object AccountInfoV1Query_ResponseAdapter {
  object Data : Adapter<AccountInfoV1Query.Data> {
    /**
     * Index i in this list matches branch i of the when in fromJson. Reordering the names without
     * the branches would put values into the wrong property.
     */
    val RESPONSE_NAMES: List<String> = listOf("accountInfoV1")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AccountInfoV1Query.Data {
      var _accountInfoV1: AccountInfoV1Query.Data.AccountInfoV1? = null
      // Repeats until selectName returns an index with no branch below, such as -1 once no further
      // listed field remains.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accountInfoV1 = AccountInfoV1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // accountInfoV1 is required. If the response never supplied it, !! throws
      // NullPointerException here.
      return AccountInfoV1Query.Data(
        accountInfoV1 = _accountInfoV1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AccountInfoV1Query.Data
    ) {
      writer.name("accountInfoV1")
      // obj() writes the braces of the nested object. This level writes only the field name before
      // it.
      AccountInfoV1.obj().toJson(writer, customScalarAdapters, value.accountInfoV1)
    }

    private object AccountInfoV1 : Adapter<AccountInfoV1Query.Data.AccountInfoV1> {
      val RESPONSE_NAMES: List<String> = listOf("userInfo")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): AccountInfoV1Query.Data.AccountInfoV1 {
        var _userInfo: AccountInfoV1Query.Data.AccountInfoV1.UserInfo? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() turns a JSON null into a null userInfo instead of failing, and obj()
            // consumes the braces when a user object is present.
            0 -> _userInfo = UserInfo.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return AccountInfoV1Query.Data.AccountInfoV1(
          userInfo = _userInfo
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AccountInfoV1Query.Data.AccountInfoV1
      ) {
        writer.name("userInfo")
        // A null userInfo is written back as JSON null through the same nullable() wrapper.
        UserInfo.obj().nullable().toJson(writer, customScalarAdapters, value.userInfo)
      }

      private object UserInfo : Adapter<AccountInfoV1Query.Data.AccountInfoV1.UserInfo> {
        /**
         * name maps to index 0 and realName to index 1. For {"name":"a","realName":"b"},
         * selectName returns 0, then 1, then ends the loop.
         */
        val RESPONSE_NAMES: List<String> = listOf("name", "realName")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): AccountInfoV1Query.Data.AccountInfoV1.UserInfo {
          var _name: String? = null
          var _realName: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _realName = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Both strings are required. A user object lacking name or realName fails here, even
          // though userInfo itself may be null.
          return AccountInfoV1Query.Data.AccountInfoV1.UserInfo(
            name = _name!!,
            realName = _realName!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: AccountInfoV1Query.Data.AccountInfoV1.UserInfo
        ) {
          // name is written before realName, the same order as RESPONSE_NAMES.
          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("realName")
          StringAdapter.toJson(writer, customScalarAdapters, value.realName)
        }
      }
    }
  }
}
