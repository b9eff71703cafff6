/*
 * Describes a GraphQL fragment on GroupConstraint that takes no variables. Its parsed Data nests
 * one required CountConstraint holding max and min. adapter() returns the response adapter wrapped
 * in obj(), so the outer JSON object is opened and closed around parsing. rootField() ties the
 * GroupConstraint type to its selection tree.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections.GroupConstraintFieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupConstraint

class GroupConstraintFieldsImpl : Fragment<GroupConstraintFieldsImpl.Data> {
  /**
   * Equality and hashing depend only on the class, since no variables distinguish one instance
   * from another.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This fragment doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = GroupConstraintFieldsImpl_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = GroupConstraint.type
  )
  .selections(selections = GroupConstraintFieldsSelections.__root)
  .build()

  data class Data(
    override val countConstraint: CountConstraint
  ) : GroupConstraintFields, Fragment.Data {
    data class CountConstraint(
      override val max: Int,
      override val min: Int
    ) : GroupConstraintFields.CountConstraint
  }
}
