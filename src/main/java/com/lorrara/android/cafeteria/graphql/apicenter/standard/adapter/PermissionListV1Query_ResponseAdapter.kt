/*
 * Converts the JSON response of PermissionListV1Query to a Data holding a list of permissions, and
 * back. It follows the same steps as the by-app-code query. Data reads the "permissionListV1"
 * array, each element object goes to PermissionListV1, and each entry takes code, name and a
 * PermissionType from PermissionType_ResponseAdapter.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.PermissionListV1Query
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.PermissionType
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter.PermissionType_ResponseAdapter

object PermissionListV1Query_ResponseAdapter {
  object Data : Adapter<PermissionListV1Query.Data> {
    val RESPONSE_NAMES: List<String> = listOf("permissionListV1")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): PermissionListV1Query.Data {
      var _permissionListV1: List<PermissionListV1Query.Data.PermissionListV1>? = null
      // The loop stops once selectName returns a value other than 0. If "permissionListV1" never
      // appeared, the local stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _permissionListV1 = PermissionListV1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing list into a NullPointerException, while an empty array yields an
      // empty list.
      return PermissionListV1Query.Data(
        permissionListV1 = _permissionListV1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PermissionListV1Query.Data
    ) {
      writer.name("permissionListV1")
      PermissionListV1.obj().list().toJson(writer, customScalarAdapters, value.permissionListV1)
    }

    private object PermissionListV1 : Adapter<PermissionListV1Query.Data.PermissionListV1> {
      val RESPONSE_NAMES: List<String> = listOf("code", "name", "type")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): PermissionListV1Query.Data.PermissionListV1 {
        var _code: String? = null
        var _name: String? = null
        var _type: PermissionType? = null
        // Example: an element whose keys come as type, code, name gives indexes 2, 0 and 1 before
        // the loop ends, so all three locals are set.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> _type = PermissionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Any element lacking code, name or type makes its !! throw, which fails the whole
        // response.
        return PermissionListV1Query.Data.PermissionListV1(
          code = _code!!,
          name = _name!!,
          type = _type!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PermissionListV1Query.Data.PermissionListV1
      ) {
        // Fields are written in the fixed order code, name, type, regardless of the order they
        // were read in.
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
