/*
 * Declares the read-only view of a product group item: a required id, name, default count and
 * default flag, plus optional constraint, inventory, price and extra parts. Constraint and Extra
 * extend the shared ProductGroupItemConstraintFields and ProductGroupingItemExtraFields interfaces
 * and narrow their nested types, so one value satisfies both.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType

interface ProductGroupItemFields {
  val id: String
  val name: String
  val constraint: Constraint?
  val defaultCount: Int
  val inventoryInfo: InventoryInfo?
  val isDefault: Boolean
  val priceInfo: PriceInfo?
  val extra: Extra?

  interface Constraint : ProductGroupItemConstraintFields {
    override val countConstraint: CountConstraint

    interface CountConstraint : ProductGroupItemConstraintFields.CountConstraint {
      override val max: Int
      override val min: Int
    }
  }

  interface InventoryInfo {
    val remainingStock: Int
    val sold: Int
    val totalStock: Int
  }

  interface PriceInfo {
    val alternativePrices: List<AlternativePrice>

    interface AlternativePrice {
      val name: String
      val price: Long
      val type: PriceType
    }
  }

  interface Extra : ProductGroupingItemExtraFields {
    override val barCode: String
    override val quantityDesc: String?
  }
}
