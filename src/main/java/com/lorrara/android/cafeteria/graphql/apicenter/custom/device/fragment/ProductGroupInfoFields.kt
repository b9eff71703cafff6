/*
 * Describes, as read-only interfaces, the shape of product-group data: a list of cross-group
 * combinations and a list of groups. The data classes in ProductGroupInfoFieldsImpl implement
 * these interfaces, and ProductGroupInfoFieldsImpl_ResponseAdapter fills them. The Group branch
 * also extends ProductGroupFields and the item, constraint, inventory, price and extra interfaces
 * it shares with those types, so one Group object can go to code written against any of them. The
 * CrossGroupCombination branch extends nothing else and declares every field non-null.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType

interface ProductGroupInfoFields {
  val crossGroupCombinations: List<CrossGroupCombination>
  val groups: List<Group>

  /**
   * affectedGroupList here and affectedItems on each item are plain string lists; nothing at this
   * level ties their values to any Group.id or Item.id.
   */
  interface CrossGroupCombination {
    val affectedGroupList: List<String>
    val itemInfo: ItemInfo

    interface ItemInfo {
      val items: List<Item>

      interface Item {
        val id: String
        val affectedItems: List<String>
        val extra: Extra
        val limitStrategy: LimitStrategy
        val inventoryInfo: InventoryInfo
        val priceInfo: PriceInfo
        val isDisabled: Boolean

        interface Extra {
          val barCode: String
          val quantityDesc: String
        }

        interface LimitStrategy {
          /**
           * max and min are independent Ints, and no rule here relates them to each other or to
           * the stock counts below.
           */
          val max: Int
          val min: Int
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
            // Price is a Long while the stock counts are Int; no unit or scale is stated at this
            // level.
            val price: Long
            val type: PriceType
          }
        }
      }
    }
  }

  /**
   * Each property is declared again with this interface's own nested types, so a holder of
   * ProductGroupInfoFields.Group gets Item and Constraint typed to this interface rather than only
   * to the parent interfaces.
   */
  interface Group : ProductGroupFields {
    override val id: String
    override val isAutoGenerate: Boolean
    override val name: String
    override val type: GroupType
    override val items: List<Item>
    /**
     * Unlike everything in CrossGroupCombination, a group may have no constraint, so callers must
     * handle null.
     */
    override val constraint: Constraint?

    interface Item : ProductGroupItemFields, ProductGroupFields.Item {
      override val id: String
      override val name: String
      override val constraint: Constraint?
      override val defaultCount: Int
      // inventoryInfo, priceInfo, constraint and extra are all nullable on a group item, while the
      // same kinds of data are required on a combination item.
      override val inventoryInfo: InventoryInfo?
      override val isDefault: Boolean
      override val priceInfo: PriceInfo?
      override val extra: Extra?

      interface Constraint : ProductGroupItemConstraintFields, ProductGroupItemFields.Constraint, ProductGroupFields.Item.Constraint {
        override val countConstraint: CountConstraint

        interface CountConstraint : ProductGroupItemConstraintFields.CountConstraint, ProductGroupItemFields.Constraint.CountConstraint, ProductGroupFields.Item.Constraint.CountConstraint {
          override val max: Int
          override val min: Int
        }
      }

      interface InventoryInfo : ProductGroupItemFields.InventoryInfo, ProductGroupFields.Item.InventoryInfo {
        override val remainingStock: Int
        override val sold: Int
        override val totalStock: Int
      }

      interface PriceInfo : ProductGroupItemFields.PriceInfo, ProductGroupFields.Item.PriceInfo {
        override val alternativePrices: List<AlternativePrice>

        interface AlternativePrice : ProductGroupItemFields.PriceInfo.AlternativePrice, ProductGroupFields.Item.PriceInfo.AlternativePrice {
          override val name: String
          override val price: Long
          override val type: PriceType
        }
      }

      interface Extra : ProductGroupingItemExtraFields, ProductGroupItemFields.Extra, ProductGroupFields.Item.Extra {
        override val barCode: String
        /**
         * quantityDesc is nullable here but non-null in CrossGroupCombination.ItemInfo.Item.Extra,
         * so code that reads both Extra types must treat them differently.
         */
        override val quantityDesc: String?
      }
    }

    interface Constraint : GroupConstraintFields, ProductGroupFields.Constraint {
      override val countConstraint: CountConstraint

      interface CountConstraint : GroupConstraintFields.CountConstraint, ProductGroupFields.Constraint.CountConstraint {
        override val max: Int
        override val min: Int
      }
    }
  }
}
