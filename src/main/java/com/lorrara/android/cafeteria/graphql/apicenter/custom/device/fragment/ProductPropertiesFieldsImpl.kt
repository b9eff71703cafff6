/*
 * Connects the product-properties selection to Apollo's Fragment contract so that a response
 * object becomes one immutable Data value. adapter() delegates parsing and writing to the response
 * adapter's Data object wrapped by obj(), which adds the surrounding JSON object, and rootField()
 * describes the selection on ProductProperties that the runtime walks. Data implements
 * ProductPropertiesFields, so code typed against the interface accepts it unchanged.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections.ProductPropertiesFieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.ProductProperties

class ProductPropertiesFieldsImpl : Fragment<ProductPropertiesFieldsImpl.Data> {
  /**
   * With no variables, instances differ only by class, so equality and hashing use the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This fragment doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = ProductPropertiesFieldsImpl_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ProductProperties.type
  )
  .selections(selections = ProductPropertiesFieldsSelections.__root)
  .build()

  /**
   * Every field is non-null here, so the adapter rejects a response that lacks any of the twelve
   * keys.
   */
  data class Data(
    override val barCode: String,
    override val classification: String,
    override val cookingMethod: String,
    override val cuisineType: String,
    override val ingredients: String,
    override val isColdDish: Boolean,
    override val isHal: Boolean,
    override val isVegetarian: Boolean,
    override val kitchen: String,
    override val kitchenId: String,
    override val quantityDesc: String,
    override val taste: String
  ) : ProductPropertiesFields, Fragment.Data
}
