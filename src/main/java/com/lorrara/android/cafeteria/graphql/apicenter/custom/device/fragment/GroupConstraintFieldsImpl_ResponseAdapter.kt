/*
 * Reads and writes GroupConstraintFieldsImpl.Data as JSON. The Data adapter handles the
 * countConstraint key and passes its value to the private CountConstraint adapter, which reads and
 * writes max and min as integers. Neither adapter opens or closes an object itself. The caller
 * wraps Data in obj(), and Data wraps CountConstraint in obj() for the nested object.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object GroupConstraintFieldsImpl_ResponseAdapter {
  object Data : Adapter<GroupConstraintFieldsImpl.Data> {
    val RESPONSE_NAMES: List<String> = listOf("countConstraint")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GroupConstraintFieldsImpl.Data {
      var _countConstraint: GroupConstraintFieldsImpl.Data.CountConstraint? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the nested adapter consume the inner braces, so the reader is back at the
          // outer level when the loop calls selectName again.
          0 -> _countConstraint = CountConstraint.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // countConstraint is required; a response without it makes !! throw NullPointerException.
      return GroupConstraintFieldsImpl.Data(
        countConstraint = _countConstraint!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GroupConstraintFieldsImpl.Data
    ) {
      writer.name("countConstraint")
      CountConstraint.obj().toJson(writer, customScalarAdapters, value.countConstraint)
    }

    private object CountConstraint : Adapter<GroupConstraintFieldsImpl.Data.CountConstraint> {
      val RESPONSE_NAMES: List<String> = listOf("max", "min")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): GroupConstraintFieldsImpl.Data.CountConstraint {
        var _max: Int? = null
        var _min: Int? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _max = IntAdapter.fromJson(reader, customScalarAdapters)
            1 -> _min = IntAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // For {"min":1,"max":3} the loop sets min, then max, and yields CountConstraint(max = 3,
        // min = 1). A missing bound throws at !!.
        return GroupConstraintFieldsImpl.Data.CountConstraint(
          max = _max!!,
          min = _min!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GroupConstraintFieldsImpl.Data.CountConstraint
      ) {
        writer.name("max")
        IntAdapter.toJson(writer, customScalarAdapters, value.max)

        writer.name("min")
        IntAdapter.toJson(writer, customScalarAdapters, value.min)
      }
    }
  }
}
