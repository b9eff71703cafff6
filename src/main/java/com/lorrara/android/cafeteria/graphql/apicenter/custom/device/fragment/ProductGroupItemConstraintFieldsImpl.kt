/*
 * Wraps the count-constraint selection as an Apollo fragment that takes no variables. adapter()
 * hands JSON reading and writing to the response adapter's Data object wrapped by obj(), and
 * rootField() describes the selection tree. The nested data classes hold the parsed values and
 * implement the shared field interfaces.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections.ProductGroupItemConstraintFieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.ProductGroupItemConstraint

class ProductGroupItemConstraintFieldsImpl : Fragment<ProductGroupItemConstraintFieldsImpl.Data> {
  /**
   * With no variables every instance is interchangeable, so equality and the hash depend only on
   * the runtime class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This fragment doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = ProductGroupItemConstraintFieldsImpl_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at a field named "data" of type ProductGroupItemConstraint, with
   * children from ProductGroupItemConstraintFieldsSelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ProductGroupItemConstraint.type
  )
  .selections(selections = ProductGroupItemConstraintFieldsSelections.__root)
  .build()

  data class Data(
    override val countConstraint: CountConstraint
  ) : ProductGroupItemConstraintFields, Fragment.Data {
    data class CountConstraint(
      override val max: Int,
      override val min: Int
    ) : ProductGroupItemConstraintFields.CountConstraint
  }
}
