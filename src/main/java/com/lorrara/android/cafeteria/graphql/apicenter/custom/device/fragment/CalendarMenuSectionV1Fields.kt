/*
 * Declares the read-only shape of a menu section: an id, a name and products. Each product carries
 * groups, cross-group combinations, measure, image, property and limit data. Every nested
 * interface re-declares its members with this section's own nested types, and also extends
 * matching interfaces of other fragments such as ProductV1Fields and ProductGroupInfoFields. As a
 * result, one object can be passed to code written against any of those shapes. The interfaces
 * hold no state or logic; the data classes in CalendarMenuSectionV1FieldsImpl implement them.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType

interface CalendarMenuSectionV1Fields {
  val id: String
  val name: String
  /**
   * Both the list and its elements are non-null, so a section without products can only be
   * expressed as an empty list.
   */
  val products: List<Product>

  /**
   * Narrows every ProductV1Fields member to the types nested below. Code that holds this Product
   * therefore gets the section-specific groups, images and so on without casts.
   */
  interface Product : ProductV1Fields {
    override val id: String
    override val name: String
    override val description: String
    override val groups: Groups
    override val measureInfo: MeasureInfo
    // images and properties are the only product-level members that may be null; id, name,
    // description, groups, measureInfo and limitStrategy are required.
    override val images: Images?
    override val properties: Properties?
    override val limitStrategy: LimitStrategy

    // Holds two independent lists. Cross-group combinations refer to groups and items only through
    // plain string lists (affectedGroupList, affectedItems), not through object references into
    // groups.
    interface Groups : ProductGroupInfoFields, ProductV1Fields.Groups {
      override val crossGroupCombinations: List<CrossGroupCombination>
      override val groups: List<Group>

      interface CrossGroupCombination : ProductGroupInfoFields.CrossGroupCombination, ProductV1Fields.Groups.CrossGroupCombination {
        override val affectedGroupList: List<String>
        override val itemInfo: ItemInfo

        interface ItemInfo : ProductGroupInfoFields.CrossGroupCombination.ItemInfo, ProductV1Fields.Groups.CrossGroupCombination.ItemInfo {
          override val items: List<Item>

          /**
           * A combination item keeps every nested part non-null. This differs from a group Item
           * further down, whose constraint, inventory, price and extra may each be null.
           */
          interface Item : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item, ProductV1Fields.Groups.CrossGroupCombination.ItemInfo.Item {
            override val id: String
            override val affectedItems: List<String>
            override val extra: Extra
            override val limitStrategy: LimitStrategy
            override val inventoryInfo: InventoryInfo
            override val priceInfo: PriceInfo
            override val isDisabled: Boolean

            interface Extra : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.Extra, ProductV1Fields.Groups.CrossGroupCombination.ItemInfo.Item.Extra {
              override val barCode: String
              /**
               * quantityDesc is a required String here but String? on a group item's Extra, so the
               * two Extra shapes differ on that member.
               */
              override val quantityDesc: String
            }

            interface LimitStrategy : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.LimitStrategy, ProductV1Fields.Groups.CrossGroupCombination.ItemInfo.Item.LimitStrategy {
              override val max: Int
              override val min: Int
            }

            // Three separate counters; nothing in this interface derives remainingStock from
            // totalStock and sold.
            interface InventoryInfo : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.InventoryInfo, ProductV1Fields.Groups.CrossGroupCombination.ItemInfo.Item.InventoryInfo {
              override val remainingStock: Int
              override val sold: Int
              override val totalStock: Int
            }

            interface PriceInfo : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.PriceInfo, ProductV1Fields.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo {
              override val alternativePrices: List<AlternativePrice>

              interface AlternativePrice : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice, ProductV1Fields.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice {
                override val name: String
                // price is typed Long rather than Int. Each alternative price also carries its own
                // name and PriceType.
                override val price: Long
                override val type: PriceType
              }
            }
          }
        }
      }

      /**
       * Group additionally extends ProductGroupFields, so a group value fits code expecting that
       * fragment as well as the group shapes of ProductGroupInfoFields and ProductV1Fields.
       */
      interface Group : ProductGroupFields, ProductGroupInfoFields.Group, ProductV1Fields.Groups.Group {
        override val id: String
        override val isAutoGenerate: Boolean
        override val name: String
        override val type: GroupType
        /**
         * items is required. Each element is the group Item declared next, which additionally fits
         * ProductGroupItemFields; its constraint, inventoryInfo, priceInfo and extra are optional.
         */
        override val items: List<Item>
        /**
         * The group's own constraint is optional and separate from the per-item constraint inside
         * each Item.
         */
        override val constraint: Constraint?

        interface Item : ProductGroupItemFields, ProductGroupFields.Item, ProductGroupInfoFields.Group.Item, ProductV1Fields.Groups.Group.Item {
          override val id: String
          override val name: String
          override val constraint: Constraint?
          override val defaultCount: Int
          override val inventoryInfo: InventoryInfo?
          override val isDefault: Boolean
          override val priceInfo: PriceInfo?
          override val extra: Extra?

          interface Constraint : ProductGroupItemConstraintFields, ProductGroupItemFields.Constraint, ProductGroupFields.Item.Constraint, ProductGroupInfoFields.Group.Item.Constraint, ProductV1Fields.Groups.Group.Item.Constraint {
            // Item-level constraint: when it is present, it must carry a countConstraint with
            // required max and min.
            override val countConstraint: CountConstraint

            interface CountConstraint : ProductGroupItemConstraintFields.CountConstraint, ProductGroupItemFields.Constraint.CountConstraint, ProductGroupFields.Item.Constraint.CountConstraint, ProductGroupInfoFields.Group.Item.Constraint.CountConstraint, ProductV1Fields.Groups.Group.Item.Constraint.CountConstraint {
              override val max: Int
              override val min: Int
            }
          }

          interface InventoryInfo : ProductGroupItemFields.InventoryInfo, ProductGroupFields.Item.InventoryInfo, ProductGroupInfoFields.Group.Item.InventoryInfo, ProductV1Fields.Groups.Group.Item.InventoryInfo {
            override val remainingStock: Int
            override val sold: Int
            override val totalStock: Int
          }

          interface PriceInfo : ProductGroupItemFields.PriceInfo, ProductGroupFields.Item.PriceInfo, ProductGroupInfoFields.Group.Item.PriceInfo, ProductV1Fields.Groups.Group.Item.PriceInfo {
            override val alternativePrices: List<AlternativePrice>

            interface AlternativePrice : ProductGroupItemFields.PriceInfo.AlternativePrice, ProductGroupFields.Item.PriceInfo.AlternativePrice, ProductGroupInfoFields.Group.Item.PriceInfo.AlternativePrice, ProductV1Fields.Groups.Group.Item.PriceInfo.AlternativePrice {
              override val name: String
              override val price: Long
              override val type: PriceType
            }
          }

          interface Extra : ProductGroupingItemExtraFields, ProductGroupItemFields.Extra, ProductGroupFields.Item.Extra, ProductGroupInfoFields.Group.Item.Extra, ProductV1Fields.Groups.Group.Item.Extra {
            override val barCode: String
            /**
             * This is the only nullable scalar in the whole section shape. The other nullable
             * members are objects: images, properties, and the optional parts of groups and items.
             */
            override val quantityDesc: String?
          }
        }

        /**
         * Group-level constraint with the same shape as the item-level one, but it extends
         * GroupConstraintFields rather than ProductGroupItemConstraintFields.
         */
        interface Constraint : GroupConstraintFields, ProductGroupFields.Constraint, ProductGroupInfoFields.Group.Constraint, ProductV1Fields.Groups.Group.Constraint {
          override val countConstraint: CountConstraint

          interface CountConstraint : GroupConstraintFields.CountConstraint, ProductGroupFields.Constraint.CountConstraint, ProductGroupInfoFields.Group.Constraint.CountConstraint, ProductV1Fields.Groups.Group.Constraint.CountConstraint {
            override val max: Int
            override val min: Int
          }
        }
      }
    }

    // Pairs a MeasureType kind with an Int unit. Like Product and its LimitStrategy, it extends
    // only one other interface.
    interface MeasureInfo : ProductV1Fields.MeasureInfo {
      override val kind: MeasureType
      override val unit: Int
    }

    // Carries a cdnKey string, a list of key/value Image entries and an isDefault flag; each Image
    // also fits DisplayImageFields.
    interface Images : ProductImageInfoFields, ProductV1Fields.Images {
      override val cdnKey: String
      override val images: List<Image>
      override val isDefault: Boolean

      interface Image : DisplayImageFields, ProductImageInfoFields.Image, ProductV1Fields.Images.Image {
        override val key: String
        override val value: String
      }
    }

    // All twelve attributes are required once a Properties object exists; nullability applies only
    // to the object as a whole on Product.
    interface Properties : ProductPropertiesFields, ProductV1Fields.Properties {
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

    // Product-level limit, separate from a combination item's LimitStrategy even though both hold
    // just max and min.
    interface LimitStrategy : ProductV1Fields.LimitStrategy {
      override val max: Int
      override val min: Int
    }
  }
}
