/*
 * Declares the shape of a product group: its identity, name, GroupType, items and an optional
 * group-level count constraint. Each nested interface also extends the matching interface of the
 * item, item-constraint, extra or group-constraint fragments, so one parsed object can be handed
 * to code written against any of them. Item-level and group-level constraints are separate types,
 * although both have the same max and min shape.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType

interface ProductGroupFields {
  val id: String
  val isAutoGenerate: Boolean
  val name: String
  val type: GroupType
  /**
   * The list itself is never null, but it may be empty.
   */
  val items: List<Item>
  /**
   * Nullable, unlike the countConstraint inside it, which is required whenever a constraint is
   * present.
   */
  val constraint: Constraint?

  interface Item : ProductGroupItemFields {
    override val id: String
    override val name: String
    override val constraint: Constraint?
    override val defaultCount: Int
    override val inventoryInfo: InventoryInfo?
    override val isDefault: Boolean
    override val priceInfo: PriceInfo?
    override val extra: Extra?

    interface Constraint : ProductGroupItemConstraintFields, ProductGroupItemFields.Constraint {
      override val countConstraint: CountConstraint

      interface CountConstraint : ProductGroupItemConstraintFields.CountConstraint, ProductGroupItemFields.Constraint.CountConstraint {
        override val max: Int
        override val min: Int
      }
    }

    interface InventoryInfo : ProductGroupItemFields.InventoryInfo {
      override val remainingStock: Int
      override val sold: Int
      override val totalStock: Int
    }

    interface PriceInfo : ProductGroupItemFields.PriceInfo {
      override val alternativePrices: List<AlternativePrice>

      interface AlternativePrice : ProductGroupItemFields.PriceInfo.AlternativePrice {
        override val name: String
        override val price: Long
        override val type: PriceType
      }
    }

    interface Extra : ProductGroupingItemExtraFields, ProductGroupItemFields.Extra {
      override val barCode: String
      override val quantityDesc: String?
    }
  }

  interface Constraint : GroupConstraintFields {
    override val countConstraint: CountConstraint

    interface CountConstraint : GroupConstraintFields.CountConstraint {
      override val max: Int
      override val min: Int
    }
  }
}
