/*
 * Converts the JSON response of PermissionListByAppCodeV1Query into a Data holding a list of
 * permission entries, and back. Data reads the top-level array through obj().list(), which hands
 * each element object to PermissionListByAppCodeV1. That adapter fills code, name and type, the
 * last through PermissionType_ResponseAdapter. Reading accepts any key order, while writing always
 * emits code, name, type.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.PermissionListByAppCodeV1Query
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.PermissionType
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter.PermissionType_ResponseAdapter

object PermissionListByAppCodeV1Query_ResponseAdapter {
  object Data : Adapter<PermissionListByAppCodeV1Query.Data> {
    val RESPONSE_NAMES: List<String> = listOf("permissionListByAppCodeV1")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): PermissionListByAppCodeV1Query.Data {
      var _permissionListByAppCodeV1: List<PermissionListByAppCodeV1Query.Data.PermissionListByAppCodeV1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array element by element. An empty array gives an empty list,
          // which still passes the !! check below.
          0 -> _permissionListByAppCodeV1 = PermissionListByAppCodeV1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only a missing permissionListByAppCodeV1 key throws here, because an empty list is a valid
      // result.
      return PermissionListByAppCodeV1Query.Data(
        permissionListByAppCodeV1 = _permissionListByAppCodeV1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PermissionListByAppCodeV1Query.Data
    ) {
      writer.name("permissionListByAppCodeV1")
      // Each list element is written as its own object, in list order.
      PermissionListByAppCodeV1.obj().list().toJson(writer, customScalarAdapters, value.permissionListByAppCodeV1)
    }

    private object PermissionListByAppCodeV1 : Adapter<PermissionListByAppCodeV1Query.Data.PermissionListByAppCodeV1> {
      /**
       * Positions in this list are the when cases below: 0 is code, 1 is name and 2 is type.
       */
      val RESPONSE_NAMES: List<String> = listOf("code", "name", "type")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): PermissionListByAppCodeV1Query.Data.PermissionListByAppCodeV1 {
        var _code: String? = null
        var _name: String? = null
        var _type: PermissionType? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
            // type is converted by PermissionType_ResponseAdapter rather than StringAdapter, so
            // the field holds a PermissionType instead of raw text.
            2 -> _type = PermissionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Every entry needs all three fields. For example, one element missing type makes its !!
        // throw, and the whole list fails.
        return PermissionListByAppCodeV1Query.Data.PermissionListByAppCodeV1(
          code = _code!!,
          name = _name!!,
          type = _type!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PermissionListByAppCodeV1Query.Data.PermissionListByAppCodeV1
      ) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("type")
        PermissionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      }
    }
  }
}
