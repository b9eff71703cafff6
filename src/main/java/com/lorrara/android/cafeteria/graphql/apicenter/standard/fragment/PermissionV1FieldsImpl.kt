/*
 * Describes the PermissionV1Fields fragment to Apollo. A flat Data class holds code, name and
 * type, and is paired with its response adapter and with a root field of type PermissionV1 built
 * from the compiled selections.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.selections.PermissionV1FieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.PermissionType
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.PermissionV1

class PermissionV1FieldsImpl : Fragment<PermissionV1FieldsImpl.Data> {
  /**
   * The class has no fields, so any two instances are equal, and the class hash keeps hashCode
   * consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This fragment doesn't have any variable
  }

  /**
   * obj() lets the returned adapter open and close the fragment's JSON object.
   */
  override fun adapter(): Adapter<Data> = PermissionV1FieldsImpl_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = PermissionV1.type
  )
  .selections(selections = PermissionV1FieldsSelections.__root)
  .build()

  data class Data(
    override val code: String,
    override val name: String,
    override val type: PermissionType
  ) : PermissionV1Fields, Fragment.Data
}
