/*
 * Binds the item-extra fields to the Apollo Fragment contract so a response object can be read
 * into an immutable Data value. adapter() hands parsing and writing to the response adapter's Data
 * object wrapped by obj(), and rootField() describes the selection on ProductGroupingItemExtra
 * that the runtime walks. Data implements ProductGroupingItemExtraFields, so callers can hold it
 * as either type.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections.ProductGroupingItemExtraFieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.ProductGroupingItemExtra

class ProductGroupingItemExtraFieldsImpl : Fragment<ProductGroupingItemExtraFieldsImpl.Data> {
  /**
   * With no variables, every instance selects the same thing, so equality and hashing depend only
   * on the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This fragment doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = ProductGroupingItemExtraFieldsImpl_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ProductGroupingItemExtra.type
  )
  .selections(selections = ProductGroupingItemExtraFieldsSelections.__root)
  .build()

  data class Data(
    override val barCode: String,
    override val quantityDesc: String?
  ) : ProductGroupingItemExtraFields, Fragment.Data
}
