/*
 * Defines the fragment object for a menu section and the concrete value classes its JSON is parsed
 * into. The fragment has no variables and no properties, so its instances are interchangeable.
 * adapter() hands reading and writing to CalendarMenuSectionV1FieldsImpl_ResponseAdapter.Data
 * wrapped in obj(). rootField() ties the CalendarMenuSectionV1 type to its selection tree. The
 * nested data classes follow the interface tree of CalendarMenuSectionV1Fields one for one, each
 * implementing every matching interface so one value satisfies all of them.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections.CalendarMenuSectionV1FieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.CalendarMenuSectionV1
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType

class CalendarMenuSectionV1FieldsImpl : Fragment<CalendarMenuSectionV1FieldsImpl.Data> {
  /**
   * Equality is by class alone. Kotlin classes are final by default, so two instances of this
   * class always compare equal, which agrees with the class-based hashCode below.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Leaves the writer untouched; no key or value is emitted for this fragment.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This fragment doesn't have any variable
  }

  /**
   * obj() writes and consumes the surrounding braces, and the inner Data adapter handles only the
   * member names inside.
   */
  override fun adapter(): Adapter<Data> = CalendarMenuSectionV1FieldsImpl_ResponseAdapter.Data.obj()

  /**
   * Builds a new CompiledField on each call: the root is named "data", is typed
   * CalendarMenuSectionV1, and carries the selection tree from
   * CalendarMenuSectionV1FieldsSelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = CalendarMenuSectionV1.type
  )
  .selections(selections = CalendarMenuSectionV1FieldsSelections.__root)
  .build()

  /**
   * As a data class, Data gets equals, hashCode and copy over all three constructor properties.
   * Equality recurses through products into every nested data class.
   */
  data class Data(
    override val id: String,
    override val name: String,
    override val products: List<Product>
  ) : CalendarMenuSectionV1Fields, Fragment.Data {
    // Implements both ProductV1Fields and the section's Product interface. The constructor order
    // matches the order in which the response adapter writes keys. images and properties have no
    // default value, so building a Product by hand needs an explicit null for each when absent.
    data class Product(
      override val id: String,
      override val name: String,
      override val description: String,
      override val groups: Groups,
      override val measureInfo: MeasureInfo,
      override val images: Images?,
      override val properties: Properties?,
      override val limitStrategy: LimitStrategy
    ) : ProductV1Fields, CalendarMenuSectionV1Fields.Product {
      /**
       * A product with no combinations or no groups still needs an empty list here, because
       * neither list is nullable.
       */
      data class Groups(
        override val crossGroupCombinations: List<CrossGroupCombination>,
        override val groups: List<Group>
      ) : ProductGroupInfoFields, ProductV1Fields.Groups, CalendarMenuSectionV1Fields.Product.Groups {
        data class CrossGroupCombination(
          override val affectedGroupList: List<String>,
          override val itemInfo: ItemInfo
        ) : ProductGroupInfoFields.CrossGroupCombination, ProductV1Fields.Groups.CrossGroupCombination, CalendarMenuSectionV1Fields.Product.Groups.CrossGroupCombination {
          /**
           * The extra ItemInfo level mirrors the JSON nesting itemInfo then items and holds
           * nothing else.
           */
          data class ItemInfo(
            override val items: List<Item>
          ) : ProductGroupInfoFields.CrossGroupCombination.ItemInfo, ProductV1Fields.Groups.CrossGroupCombination.ItemInfo, CalendarMenuSectionV1Fields.Product.Groups.CrossGroupCombination.ItemInfo {
            /**
             * Every constructor argument is required, including the isDisabled flag, and none has
             * a default.
             */
            data class Item(
              override val id: String,
              override val affectedItems: List<String>,
              override val extra: Extra,
              override val limitStrategy: LimitStrategy,
              override val inventoryInfo: InventoryInfo,
              override val priceInfo: PriceInfo,
              override val isDisabled: Boolean
            ) : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item, ProductV1Fields.Groups.CrossGroupCombination.ItemInfo.Item, CalendarMenuSectionV1Fields.Product.Groups.CrossGroupCombination.ItemInfo.Item {
              /**
               * quantityDesc is a non-null String here. Group.Item.Extra uses String?, so passing
               * null to this constructor does not compile.
               */
              data class Extra(
                override val barCode: String,
                override val quantityDesc: String
              ) : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.Extra, ProductV1Fields.Groups.CrossGroupCombination.ItemInfo.Item.Extra, CalendarMenuSectionV1Fields.Product.Groups.CrossGroupCombination.ItemInfo.Item.Extra

              /**
               * Worked copy: LimitStrategy(max = 3, min = 1).copy(max = 5) gives max 5 and keeps
               * min 1.
               */
              data class LimitStrategy(
                override val max: Int,
                override val min: Int
              ) : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.LimitStrategy, ProductV1Fields.Groups.CrossGroupCombination.ItemInfo.Item.LimitStrategy, CalendarMenuSectionV1Fields.Product.Groups.CrossGroupCombination.ItemInfo.Item.LimitStrategy

              /**
               * Each counter is stored as given. For example, InventoryInfo(remainingStock = 7,
               * sold = 3, totalStock = 10) keeps all three numbers, and nothing recomputes one
               * from the others.
               */
              data class InventoryInfo(
                override val remainingStock: Int,
                override val sold: Int,
                override val totalStock: Int
              ) : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.InventoryInfo, ProductV1Fields.Groups.CrossGroupCombination.ItemInfo.Item.InventoryInfo, CalendarMenuSectionV1Fields.Product.Groups.CrossGroupCombination.ItemInfo.Item.InventoryInfo

              data class PriceInfo(
                override val alternativePrices: List<AlternativePrice>
              ) : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.PriceInfo, ProductV1Fields.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo, CalendarMenuSectionV1Fields.Product.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo {
                /**
                 * Two AlternativePrice values are equal only when name, price and type all match.
                 */
                data class AlternativePrice(
                  override val name: String,
                  override val price: Long,
                  override val type: PriceType
                ) : ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice, ProductV1Fields.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice, CalendarMenuSectionV1Fields.Product.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice
              }
            }
          }
        }

        /**
         * Implements four interfaces, including ProductGroupFields. constraint is its one optional
         * member and may be null.
         */
        data class Group(
          override val id: String,
          override val isAutoGenerate: Boolean,
          override val name: String,
          override val type: GroupType,
          override val items: List<Item>,
          override val constraint: Constraint?
        ) : ProductGroupFields, ProductGroupInfoFields.Group, ProductV1Fields.Groups.Group, CalendarMenuSectionV1Fields.Product.Groups.Group {
          /**
           * id, name, defaultCount and isDefault are required. constraint, inventoryInfo,
           * priceInfo and extra may each be null, so readers must null-check them.
           */
          data class Item(
            override val id: String,
            override val name: String,
            override val constraint: Constraint?,
            override val defaultCount: Int,
            override val inventoryInfo: InventoryInfo?,
            override val isDefault: Boolean,
            override val priceInfo: PriceInfo?,
            override val extra: Extra?
          ) : ProductGroupItemFields, ProductGroupFields.Item, ProductGroupInfoFields.Group.Item, ProductV1Fields.Groups.Group.Item, CalendarMenuSectionV1Fields.Product.Groups.Group.Item {
            /**
             * Item-level constraint implementing six interfaces. It is a different class from the
             * group-level Constraint further down, even though both wrap a CountConstraint.
             */
            data class Constraint(
              override val countConstraint: CountConstraint
            ) : ProductGroupItemConstraintFields, ProductGroupItemFields.Constraint, ProductGroupFields.Item.Constraint, ProductGroupInfoFields.Group.Item.Constraint, ProductV1Fields.Groups.Group.Item.Constraint, CalendarMenuSectionV1Fields.Product.Groups.Group.Item.Constraint {
              /**
               * CountConstraint(max = 2, min = 0) equals any other item-level CountConstraint with
               * the same two numbers, whichever item holds it.
               */
              data class CountConstraint(
                override val max: Int,
                override val min: Int
              ) : ProductGroupItemConstraintFields.CountConstraint, ProductGroupItemFields.Constraint.CountConstraint, ProductGroupFields.Item.Constraint.CountConstraint, ProductGroupInfoFields.Group.Item.Constraint.CountConstraint, ProductV1Fields.Groups.Group.Item.Constraint.CountConstraint, CalendarMenuSectionV1Fields.Product.Groups.Group.Item.Constraint.CountConstraint
            }

            /**
             * Same three counters as the combination item's InventoryInfo, but a distinct class.
             * Values of the two types never compare equal, even with identical numbers.
             */
            data class InventoryInfo(
              override val remainingStock: Int,
              override val sold: Int,
              override val totalStock: Int
            ) : ProductGroupItemFields.InventoryInfo, ProductGroupFields.Item.InventoryInfo, ProductGroupInfoFields.Group.Item.InventoryInfo, ProductV1Fields.Groups.Group.Item.InventoryInfo, CalendarMenuSectionV1Fields.Product.Groups.Group.Item.InventoryInfo

            data class PriceInfo(
              override val alternativePrices: List<AlternativePrice>
            ) : ProductGroupItemFields.PriceInfo, ProductGroupFields.Item.PriceInfo, ProductGroupInfoFields.Group.Item.PriceInfo, ProductV1Fields.Groups.Group.Item.PriceInfo, CalendarMenuSectionV1Fields.Product.Groups.Group.Item.PriceInfo {
              /**
               * Matches the combination-item AlternativePrice field for field, yet the two classes
               * are unrelated. Converting between them means copying name, price and type.
               */
              data class AlternativePrice(
                override val name: String,
                override val price: Long,
                override val type: PriceType
              ) : ProductGroupItemFields.PriceInfo.AlternativePrice, ProductGroupFields.Item.PriceInfo.AlternativePrice, ProductGroupInfoFields.Group.Item.PriceInfo.AlternativePrice, ProductV1Fields.Groups.Group.Item.PriceInfo.AlternativePrice, CalendarMenuSectionV1Fields.Product.Groups.Group.Item.PriceInfo.AlternativePrice
            }

            /**
             * quantityDesc may be null here, so Extra(barCode, null) is valid for a group item.
             */
            data class Extra(
              override val barCode: String,
              override val quantityDesc: String?
            ) : ProductGroupingItemExtraFields, ProductGroupItemFields.Extra, ProductGroupFields.Item.Extra, ProductGroupInfoFields.Group.Item.Extra, ProductV1Fields.Groups.Group.Item.Extra, CalendarMenuSectionV1Fields.Product.Groups.Group.Item.Extra
          }

          data class Constraint(
            override val countConstraint: CountConstraint
          ) : GroupConstraintFields, ProductGroupFields.Constraint, ProductGroupInfoFields.Group.Constraint, ProductV1Fields.Groups.Group.Constraint, CalendarMenuSectionV1Fields.Product.Groups.Group.Constraint {
            /**
             * Group-level bounds, kept separate from the item-level CountConstraint because it
             * implements the GroupConstraintFields shapes instead.
             */
            data class CountConstraint(
              override val max: Int,
              override val min: Int
            ) : GroupConstraintFields.CountConstraint, ProductGroupFields.Constraint.CountConstraint, ProductGroupInfoFields.Group.Constraint.CountConstraint, ProductV1Fields.Groups.Group.Constraint.CountConstraint, CalendarMenuSectionV1Fields.Product.Groups.Group.Constraint.CountConstraint
          }
        }
      }

      /**
       * Two required members: a MeasureType kind and an Int unit.
       */
      data class MeasureInfo(
        override val kind: MeasureType,
        override val unit: Int
      ) : ProductV1Fields.MeasureInfo, CalendarMenuSectionV1Fields.Product.MeasureInfo

      /**
       * When Images exists, cdnKey, the images list and isDefault are all required; the list
       * itself may be empty.
       */
      data class Images(
        override val cdnKey: String,
        override val images: List<Image>,
        override val isDefault: Boolean
      ) : ProductImageInfoFields, ProductV1Fields.Images, CalendarMenuSectionV1Fields.Product.Images {
        /**
         * A key/value string pair that also satisfies DisplayImageFields.
         */
        data class Image(
          override val key: String,
          override val value: String
        ) : DisplayImageFields, ProductImageInfoFields.Image, ProductV1Fields.Images.Image, CalendarMenuSectionV1Fields.Product.Images.Image
      }

      /**
       * Twelve required members, nine of them Strings and three Booleans. Named arguments keep the
       * strings from being swapped unnoticed in positional construction.
       */
      data class Properties(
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
      ) : ProductPropertiesFields, ProductV1Fields.Properties, CalendarMenuSectionV1Fields.Product.Properties

      /**
       * Product-level limit, a separate class from the combination item's LimitStrategy even
       * though both carry max and min.
       */
      data class LimitStrategy(
        override val max: Int,
        override val min: Int
      ) : ProductV1Fields.LimitStrategy, CalendarMenuSectionV1Fields.Product.LimitStrategy
    }
  }
}
