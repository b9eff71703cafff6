/*
 * Describes a product as a tree of read-only interfaces: identity and text, grouped options,
 * measurement, optional images and properties, and a min/max limit. Nested interfaces extend the
 * matching interfaces of other fragments, such as ProductGroupInfoFields, ProductGroupFields,
 * ProductGroupItemFields and ProductImageInfoFields, so one object can be passed to code written
 * for any of them. Each override restates a property a parent already declares, narrowing nested
 * types to this file's own interfaces.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType

interface ProductV1Fields {
  val id: String
  val name: String
  val description: String
  val groups: Groups
  val measureInfo: MeasureInfo
  /**
   * images and properties are nullable, so a product may lack either; groups, measureInfo and
   * limitStrategy are required.
   */
  val images: Images?
  val properties: Properties?
  val limitStrategy: LimitStrategy

  /**
   * Holds two views of option groups: the groups with their items, and cross-group combinations
   * that each list affected groups by string.
   */
  interface Groups : ProductGroupInfoFields {
    override val crossGroupCombinations: List<CrossGroupCombination>
    override val groups: List<Group>

    interface CrossGroupCombination : ProductGroupInfoFields.CrossGroupCombination {
      override val affectedGroupList: List<String>
      override val itemInfo: ItemInfo

      interface ItemInfo : ProductGroupInfoFields.CrossGroupCombination.ItemInfo {
        override val items: List<Item>

        /**
         * Unlike Group.Item, every nested value here is non-null, including extra, inventoryInfo
         * and priceInfo.
         */
        interface Item : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item {
          override val id: String
          override val affectedItems: List<String>
          override val extra: Extra
          override val limitStrategy: LimitStrategy
          override val inventoryInfo: InventoryInfo
          override val priceInfo: PriceInfo
          override val isDisabled: Boolean

          interface Extra : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.Extra {
            override val barCode: String
            /**
             * quantityDesc is non-null here, unlike Group.Item.Extra, where it may be null.
             */
            override val quantityDesc: String
          }

          interface LimitStrategy : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.LimitStrategy {
            override val max: Int
            override val min: Int
          }

          // Stock figures are three independent Ints; nothing in this interface ties
          // remainingStock to totalStock or sold.
          interface InventoryInfo : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.InventoryInfo {
            override val remainingStock: Int
            override val sold: Int
            override val totalStock: Int
          }

          interface PriceInfo : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.PriceInfo {
            override val alternativePrices: List<AlternativePrice>

            interface AlternativePrice : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice {
              override val name: String
              override val price: Long
              override val type: PriceType
            }
          }
        }
      }
    }

    /**
     * Group extends both ProductGroupFields and ProductGroupInfoFields.Group, so the same object
     * serves code typed against either; its constraint may be null.
     */
    interface Group : ProductGroupFields, ProductGroupInfoFields.Group {
      override val id: String
      override val isAutoGenerate: Boolean
      override val name: String
      override val type: GroupType
      override val items: List<Item>
      override val constraint: Constraint?

      interface Item : ProductGroupItemFields, ProductGroupFields.Item, ProductGroupInfoFields.Group.Item {
        override val id: String
        override val name: String
        override val constraint: Constraint?
        override val defaultCount: Int
        // inventoryInfo, priceInfo, constraint and extra may all be null for a group item, so
        // callers must handle their absence.
        override val inventoryInfo: InventoryInfo?
        override val isDefault: Boolean
        override val priceInfo: PriceInfo?
        override val extra: Extra?

        interface Constraint : ProductGroupItemConstraintFields, ProductGroupItemFields.Constraint, ProductGroupFields.Item.Constraint, ProductGroupInfoFields.Group.Item.Constraint {
          // Whenever an item constraint is present, its countConstraint is required.
          override val countConstraint: CountConstraint

          interface CountConstraint : ProductGroupItemConstraintFields.CountConstraint, ProductGroupItemFields.Constraint.CountConstraint, ProductGroupFields.Item.Constraint.CountConstraint, ProductGroupInfoFields.Group.Item.Constraint.CountConstraint {
            override val max: Int
            override val min: Int
          }
        }

        interface InventoryInfo : ProductGroupItemFields.InventoryInfo, ProductGroupFields.Item.InventoryInfo, ProductGroupInfoFields.Group.Item.InventoryInfo {
          override val remainingStock: Int
          override val sold: Int
          override val totalStock: Int
        }

        interface PriceInfo : ProductGroupItemFields.PriceInfo, ProductGroupFields.Item.PriceInfo, ProductGroupInfoFields.Group.Item.PriceInfo {
          override val alternativePrices: List<AlternativePrice>

          interface AlternativePrice : ProductGroupItemFields.PriceInfo.AlternativePrice, ProductGroupFields.Item.PriceInfo.AlternativePrice, ProductGroupInfoFields.Group.Item.PriceInfo.AlternativePrice {
            override val name: String
            override val price: Long
            override val type: PriceType
          }
        }

        // Extra reuses the ProductGroupingItemExtraFields shape, so its quantityDesc stays
        // nullable.
        interface Extra : ProductGroupingItemExtraFields, ProductGroupItemFields.Extra, ProductGroupFields.Item.Extra, ProductGroupInfoFields.Group.Item.Extra {
          override val barCode: String
          override val quantityDesc: String?
        }
      }

      /**
       * When a group has a constraint, its countConstraint with Int max and min is required.
       */
      interface Constraint : GroupConstraintFields, ProductGroupFields.Constraint, ProductGroupInfoFields.Group.Constraint {
        override val countConstraint: CountConstraint

        interface CountConstraint : GroupConstraintFields.CountConstraint, ProductGroupFields.Constraint.CountConstraint, ProductGroupInfoFields.Group.Constraint.CountConstraint {
          override val max: Int
          override val min: Int
        }
      }
    }
  }

  /**
   * MeasureInfo pairs a MeasureType with an Int unit and extends no other interface.
   */
  interface MeasureInfo {
    val kind: MeasureType
    val unit: Int
  }

  /**
   * Images narrows ProductImageInfoFields so its list holds this file's Image type, which also
   * satisfies DisplayImageFields.
   */
  interface Images : ProductImageInfoFields {
    override val cdnKey: String
    override val images: List<Image>
    override val isDefault: Boolean

    interface Image : DisplayImageFields, ProductImageInfoFields.Image {
      override val key: String
      override val value: String
    }
  }

  /**
   * Properties restates every ProductPropertiesFields value unchanged, and all twelve stay
   * non-null.
   */
  interface Properties : ProductPropertiesFields {
    override val barCode: String
    override val classification: String
    override val cookingMethod: String
    override val cuisineType: String
    override val ingredients: String
    override val isColdDish: Boolean
    override val isHal: Boolean
    override val isVegetarian: Boolean
    override val kitchen: String
    override val kitchenId: String
    override val quantityDesc: String
    override val taste: String
  }

  /**
   * The product-level limit is a plain min/max pair, separate from the LimitStrategy on each
   * cross-group combination item.
   */
  interface LimitStrategy {
    val max: Int
    val min: Int
  }
}
