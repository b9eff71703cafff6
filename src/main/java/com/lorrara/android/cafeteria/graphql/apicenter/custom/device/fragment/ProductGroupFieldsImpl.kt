/*
 * Describes a GraphQL fragment on ProductGroup that takes no variables, together with the
 * immutable classes a response parses into. Data holds the group fields and a list of Item
 * objects. Each Item carries optional constraint, inventory, price and extra objects, and the
 * group has its own optional Constraint. adapter() returns the response adapter wrapped in obj(),
 * and rootField() pairs the ProductGroup type with its selection tree. Every nested class
 * implements both the ProductGroupFields interface and the interfaces of the smaller fragments it
 * also satisfies.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections.ProductGroupFieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.ProductGroup

class ProductGroupFieldsImpl : Fragment<ProductGroupFieldsImpl.Data> {
  /**
   * All instances compare equal and share a hash, since no variables tell them apart.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This fragment doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = ProductGroupFieldsImpl_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ProductGroup.type
  )
  .selections(selections = ProductGroupFieldsSelections.__root)
  .build()

  data class Data(
    override val id: String,
    override val isAutoGenerate: Boolean,
    override val name: String,
    override val type: GroupType,
    override val items: List<Item>,
    override val constraint: Constraint?
  ) : ProductGroupFields, Fragment.Data {
    // The nullable members stay null when the response omits them or sends null. Every other
    // member must be present for parsing to succeed.
    data class Item(
      override val id: String,
      override val name: String,
      override val constraint: Constraint?,
      override val defaultCount: Int,
      override val inventoryInfo: InventoryInfo?,
      override val isDefault: Boolean,
      override val priceInfo: PriceInfo?,
      override val extra: Extra?
    ) : ProductGroupItemFields, ProductGroupFields.Item {
      /**
       * Item-level constraint. It is kept as a separate class from the group-level Data.Constraint
       * below, even though both hold a max and min.
       */
      data class Constraint(
        override val countConstraint: CountConstraint
      ) : ProductGroupItemConstraintFields, ProductGroupItemFields.Constraint, ProductGroupFields.Item.Constraint {
        data class CountConstraint(
          override val max: Int,
          override val min: Int
        ) : ProductGroupItemConstraintFields.CountConstraint, ProductGroupItemFields.Constraint.CountConstraint, ProductGroupFields.Item.Constraint.CountConstraint
      }

      data class InventoryInfo(
        override val remainingStock: Int,
        override val sold: Int,
        override val totalStock: Int
      ) : ProductGroupItemFields.InventoryInfo, ProductGroupFields.Item.InventoryInfo

      data class PriceInfo(
        override val alternativePrices: List<AlternativePrice>
      ) : ProductGroupItemFields.PriceInfo, ProductGroupFields.Item.PriceInfo {
        /**
         * price is a Long, read and written through SafeLongAdapter rather than IntAdapter.
         */
        data class AlternativePrice(
          override val name: String,
          override val price: Long,
          override val type: PriceType
        ) : ProductGroupItemFields.PriceInfo.AlternativePrice, ProductGroupFields.Item.PriceInfo.AlternativePrice
      }

      data class Extra(
        override val barCode: String,
        override val quantityDesc: String?
      ) : ProductGroupingItemExtraFields, ProductGroupItemFields.Extra, ProductGroupFields.Item.Extra
    }

    // Group-level constraint. It implements GroupConstraintFields, so it also serves wherever that
    // fragment's interface is expected.
    data class Constraint(
      override val countConstraint: CountConstraint
    ) : GroupConstraintFields, ProductGroupFields.Constraint {
      data class CountConstraint(
        override val max: Int,
        override val min: Int
      ) : GroupConstraintFields.CountConstraint, ProductGroupFields.Constraint.CountConstraint
    }
  }
}
