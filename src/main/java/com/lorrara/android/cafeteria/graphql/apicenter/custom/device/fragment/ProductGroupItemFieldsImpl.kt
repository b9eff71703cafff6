/*
 * Exposes the product group item selection as an Apollo fragment that takes no variables.
 * adapter() hands JSON reading and writing to ProductGroupItemFieldsImpl_ResponseAdapter.Data
 * wrapped by obj(), rootField() gives the selection tree, and the nested data classes carry the
 * parsed values. Where a shared fragment interface exists, a nested class implements it alongside
 * the item interface, so the same object can be handed to code written against either one.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections.ProductGroupItemFieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.ProductGroupItem

class ProductGroupItemFieldsImpl : Fragment<ProductGroupItemFieldsImpl.Data> {
  /**
   * Instances carry no state, so any two are equal and share a hash based only on their class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This fragment doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = ProductGroupItemFieldsImpl_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at a field named "data" of type ProductGroupItem, with children from
   * ProductGroupItemFieldsSelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ProductGroupItem.type
  )
  .selections(selections = ProductGroupItemFieldsSelections.__root)
  .build()

  /**
   * The nullable properties match the adapter's reads. constraint, inventoryInfo, priceInfo and
   * extra become null when their JSON value is null or their key is missing, while the other four
   * are required.
   */
  data class Data(
    override val id: String,
    override val name: String,
    override val constraint: Constraint?,
    override val defaultCount: Int,
    override val inventoryInfo: InventoryInfo?,
    override val isDefault: Boolean,
    override val priceInfo: PriceInfo?,
    override val extra: Extra?
  ) : ProductGroupItemFields, Fragment.Data {
    data class Constraint(
      override val countConstraint: CountConstraint
    ) : ProductGroupItemConstraintFields, ProductGroupItemFields.Constraint {
      data class CountConstraint(
        override val max: Int,
        override val min: Int
      ) : ProductGroupItemConstraintFields.CountConstraint, ProductGroupItemFields.Constraint.CountConstraint
    }

    data class InventoryInfo(
      override val remainingStock: Int,
      override val sold: Int,
      override val totalStock: Int
    ) : ProductGroupItemFields.InventoryInfo

    data class PriceInfo(
      override val alternativePrices: List<AlternativePrice>
    ) : ProductGroupItemFields.PriceInfo {
      /**
       * price is a Long, which the response adapter reads and writes through SafeLongAdapter.
       */
      data class AlternativePrice(
        override val name: String,
        override val price: Long,
        override val type: PriceType
      ) : ProductGroupItemFields.PriceInfo.AlternativePrice
    }

    data class Extra(
      override val barCode: String,
      override val quantityDesc: String?
    ) : ProductGroupingItemExtraFields, ProductGroupItemFields.Extra
  }
}
