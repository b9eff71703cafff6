/*
 * Converts permission fragment JSON to PermissionV1FieldsImpl.Data and back, reading code and name
 * as strings and type through PermissionType_ResponseAdapter. The adapter has no nested objects;
 * PermissionV1FieldsImpl wraps it in obj(), which supplies the object braces.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.PermissionType
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.adapter.PermissionType_ResponseAdapter

object PermissionV1FieldsImpl_ResponseAdapter {
  object Data : Adapter<PermissionV1FieldsImpl.Data> {
    /**
     * Indices 0, 1 and 2 select code, name and type, and the when branches depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "name", "type")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): PermissionV1FieldsImpl.Data {
      var _code: String? = null
      var _name: String? = null
      var _type: PermissionType? = null
      // Input keys may arrive in any order; a repeated key keeps the last value read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = PermissionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required: for {"code":"c","name":"n"} the type stays null and type!!
      // throws NullPointerException.
      return PermissionV1FieldsImpl.Data(
        code = _code!!,
        name = _name!!,
        type = _type!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PermissionV1FieldsImpl.Data
    ) {
      // Writes code, name and type in that fixed order.
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("type")
      PermissionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
