/*
 * Reads and writes ProductImageInfoFieldsImpl.Data as JSON, with a private nested adapter for each
 * image entry. fromJson fills nullable locals as matching keys arrive in any order and then
 * requires all three. The images array is handled by wrapping Image in obj() for the object braces
 * and list() for the array, so each element passes through Image.fromJson or Image.toJson.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ProductImageInfoFieldsImpl_ResponseAdapter {
  object Data : Adapter<ProductImageInfoFieldsImpl.Data> {
    val RESPONSE_NAMES: List<String> = listOf("cdnKey", "images", "isDefault")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ProductImageInfoFieldsImpl.Data {
      var _cdnKey: String? = null
      var _images: List<ProductImageInfoFieldsImpl.Data.Image>? = null
      var _isDefault: Boolean? = null
      while (true) {
        // The branch numbers are positions in RESPONSE_NAMES, so reordering that list without the
        // branches would put values in the wrong fields; any index outside 0..2 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cdnKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // An array of two objects yields a list of two Image values in the same order; an empty
          // array yields an empty list, which still passes the later !! check.
          1 -> _images = Image.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; a missing key leaves its local null and !! throws a
      // NullPointerException instead of building Data.
      return ProductImageInfoFieldsImpl.Data(
        cdnKey = _cdnKey!!,
        images = _images!!,
        isDefault = _isDefault!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductImageInfoFieldsImpl.Data
    ) {
      writer.name("cdnKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.cdnKey)

      writer.name("images")
      Image.obj().list().toJson(writer, customScalarAdapters, value.images)

      writer.name("isDefault")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
    }

    /**
     * Private, so only this adapter reads or writes image entries, and it does so through obj(),
     * which handles the object braces outside this code.
     */
    private object Image : Adapter<ProductImageInfoFieldsImpl.Data.Image> {
      val RESPONSE_NAMES: List<String> = listOf("key", "value")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ProductImageInfoFieldsImpl.Data.Image {
        var _key: String? = null
        var _value: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Both key and value must be present or the !! checks throw.
        return ProductImageInfoFieldsImpl.Data.Image(
          key = _key!!,
          value = _value!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductImageInfoFieldsImpl.Data.Image
      ) {
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)

        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
      }
    }
  }
}
