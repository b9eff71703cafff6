/*
 * Converts between JSON and the ProductV1FieldsImpl.Data tree, using one Adapter object per nested
 * data class, nested the same way. Each fromJson loops on selectName against its RESPONSE_NAMES,
 * stores each match in a nullable local and builds the data class once selectName returns -1. It
 * applies !! to required fields, so a missing one throws NullPointerException. Each toJson writes
 * every field name in a fixed order and hands the value to the child adapter. Neither method opens
 * or closes the JSON object itself; callers reach these adapters through obj(), which does that.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.apollo.SafeLongAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter.GroupType_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter.MeasureType_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter.PriceType_ResponseAdapter

/**
 * Only Data is public; every nested adapter is private and is reached only through Data, so
 * outside code parses the whole product or nothing.
 */
object ProductV1FieldsImpl_ResponseAdapter {
  /**
   * Top-level adapter; ProductV1FieldsImpl.adapter() returns it wrapped in obj().
   */
  object Data : Adapter<ProductV1FieldsImpl.Data> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches below are
     * keyed by that position. Inserting or reordering a name shifts every later branch. For
     * example, moving "images" to the front would make index 0 send the images object to
     * StringAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "description", "groups", "measureInfo", "images", "properties", "limitStrategy")

    /**
     * Keys may arrive in any order because each is dispatched by its index. If a key appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data {
      // Locals start as null so the code after the loop can tell which fields were never seen.
      var _id: String? = null
      var _name: String? = null
      var _description: String? = null
      var _groups: ProductV1FieldsImpl.Data.Groups? = null
      var _measureInfo: ProductV1FieldsImpl.Data.MeasureInfo? = null
      var _images: ProductV1FieldsImpl.Data.Images? = null
      var _properties: ProductV1FieldsImpl.Data.Properties? = null
      var _limitStrategy: ProductV1FieldsImpl.Data.LimitStrategy? = null
      // Exits on the first -1 from selectName, once no further listed name remains in the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, so id is treated as a required string.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          // Groups.obj() opens and closes the nested object around the Groups field loop.
          3 -> _groups = Groups.obj().fromJson(reader, customScalarAdapters)
          4 -> _measureInfo = MeasureInfo.obj().fromJson(reader, customScalarAdapters)
          // nullable() passes a JSON null through as null instead of calling the Images adapter;
          // properties on the next branch works the same way.
          5 -> _images = Images.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _properties = Properties.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _limitStrategy = LimitStrategy.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are asserted with !!. For example, a response without "limitStrategy"
      // throws NullPointerException here rather than returning a partial product. images and
      // properties are passed as read, so a missing key and an explicit null both give null.
      return ProductV1FieldsImpl.Data(
        id = _id!!,
        name = _name!!,
        description = _description!!,
        groups = _groups!!,
        measureInfo = _measureInfo!!,
        images = _images,
        properties = _properties,
        limitStrategy = _limitStrategy!!
      )
    }

    /**
     * Writes all eight names in RESPONSE_NAMES order; a null images or properties is written as
     * JSON null, not left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductV1FieldsImpl.Data
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("groups")
      Groups.obj().toJson(writer, customScalarAdapters, value.groups)

      writer.name("measureInfo")
      MeasureInfo.obj().toJson(writer, customScalarAdapters, value.measureInfo)

      writer.name("images")
      Images.obj().nullable().toJson(writer, customScalarAdapters, value.images)

      writer.name("properties")
      Properties.obj().nullable().toJson(writer, customScalarAdapters, value.properties)

      writer.name("limitStrategy")
      LimitStrategy.obj().toJson(writer, customScalarAdapters, value.limitStrategy)
    }

    /**
     * Parses the groups object into its two required lists.
     */
    private object Groups : Adapter<ProductV1FieldsImpl.Data.Groups> {
      /**
       * Index 0 is crossGroupCombinations and index 1 is groups, matching the two branches in
       * fromJson.
       */
      val RESPONSE_NAMES: List<String> = listOf("crossGroupCombinations", "groups")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups {
        var _crossGroupCombinations: List<ProductV1FieldsImpl.Data.Groups.CrossGroupCombination>? = null
        var _groups: List<ProductV1FieldsImpl.Data.Groups.Group>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // list() reads a JSON array and applies the element adapter to each entry, so an empty
            // array gives an empty list.
            0 -> _crossGroupCombinations = CrossGroupCombination.obj().list().fromJson(reader, customScalarAdapters)
            1 -> _groups = Group.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Both lists are required: a missing key throws, but an empty array is accepted.
        return ProductV1FieldsImpl.Data.Groups(
          crossGroupCombinations = _crossGroupCombinations!!,
          groups = _groups!!
        )
      }

      /**
       * Writes crossGroupCombinations before groups; the reader accepts them in either order
       * because it matches by name.
       */
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductV1FieldsImpl.Data.Groups
      ) {
        writer.name("crossGroupCombinations")
        CrossGroupCombination.obj().list().toJson(writer, customScalarAdapters, value.crossGroupCombinations)

        writer.name("groups")
        Group.obj().list().toJson(writer, customScalarAdapters, value.groups)
      }

      /**
       * Reads one element of crossGroupCombinations; list() in Groups calls it once per array
       * entry.
       */
      private object CrossGroupCombination : Adapter<ProductV1FieldsImpl.Data.Groups.CrossGroupCombination> {
        val RESPONSE_NAMES: List<String> = listOf("affectedGroupList", "itemInfo")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.CrossGroupCombination {
          var _affectedGroupList: List<String>? = null
          var _itemInfo: ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Each array entry goes through StringAdapter rather than NullableStringAdapter, so
              // entries are treated as non-null strings.
              0 -> _affectedGroupList = StringAdapter.list().fromJson(reader, customScalarAdapters)
              1 -> _itemInfo = ItemInfo.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Both fields are required; a combination without itemInfo throws here.
          return ProductV1FieldsImpl.Data.Groups.CrossGroupCombination(
            affectedGroupList = _affectedGroupList!!,
            itemInfo = _itemInfo!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ProductV1FieldsImpl.Data.Groups.CrossGroupCombination
        ) {
          writer.name("affectedGroupList")
          StringAdapter.list().toJson(writer, customScalarAdapters, value.affectedGroupList)

          writer.name("itemInfo")
          ItemInfo.obj().toJson(writer, customScalarAdapters, value.itemInfo)
        }

        /**
         * Wraps the items array of a combination, its only field.
         */
        private object ItemInfo : Adapter<ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo> {
          val RESPONSE_NAMES: List<String> = listOf("items")

          override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo {
            var _items: List<ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item>? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // A missing "items" key throws, while an empty array gives an empty list.
            return ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo(
              items = _items!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo
          ) {
            writer.name("items")
            Item.obj().list().toJson(writer, customScalarAdapters, value.items)
          }

          /**
           * All seven fields are required here; by contrast, the Group Item adapter reads four of
           * its objects through nullable().
           */
          private object Item : Adapter<ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item> {
            /**
             * Indices run from 0 for id to 6 for isDisabled, matching the when branches in
             * fromJson.
             */
            val RESPONSE_NAMES: List<String> = listOf("id", "affectedItems", "extra", "limitStrategy", "inventoryInfo", "priceInfo", "isDisabled")

            override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item {
              var _id: String? = null
              var _affectedItems: List<String>? = null
              var _extra: ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.Extra? = null
              var _limitStrategy: ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.LimitStrategy? = null
              var _inventoryInfo: ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.InventoryInfo? = null
              var _priceInfo: ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo? = null
              var _isDisabled: Boolean? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _affectedItems = StringAdapter.list().fromJson(reader, customScalarAdapters)
                  // Extra, LimitStrategy, InventoryInfo and PriceInfo resolve to the adapters
                  // nested inside this Item object, not the same-named ones elsewhere, because
                  // Kotlin looks in the innermost scope first.
                  2 -> _extra = Extra.obj().fromJson(reader, customScalarAdapters)
                  3 -> _limitStrategy = LimitStrategy.obj().fromJson(reader, customScalarAdapters)
                  4 -> _inventoryInfo = InventoryInfo.obj().fromJson(reader, customScalarAdapters)
                  5 -> _priceInfo = PriceInfo.obj().fromJson(reader, customScalarAdapters)
                  // isDisabled is read with BooleanAdapter, so a JSON null for it is not accepted
                  // as false.
                  6 -> _isDisabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // A missing isDisabled throws instead of defaulting to false; the same holds for
              // each of the other six fields.
              return ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item(
                id = _id!!,
                affectedItems = _affectedItems!!,
                extra = _extra!!,
                limitStrategy = _limitStrategy!!,
                inventoryInfo = _inventoryInfo!!,
                priceInfo = _priceInfo!!,
                isDisabled = _isDisabled!!
              )
            }

            /**
             * Writes all seven fields in RESPONSE_NAMES order, with nested objects delegated to
             * their obj() adapters.
             */
            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item
            ) {
              writer.name("id")
              StringAdapter.toJson(writer, customScalarAdapters, value.id)

              writer.name("affectedItems")
              StringAdapter.list().toJson(writer, customScalarAdapters, value.affectedItems)

              writer.name("extra")
              Extra.obj().toJson(writer, customScalarAdapters, value.extra)

              writer.name("limitStrategy")
              LimitStrategy.obj().toJson(writer, customScalarAdapters, value.limitStrategy)

              writer.name("inventoryInfo")
              InventoryInfo.obj().toJson(writer, customScalarAdapters, value.inventoryInfo)

              writer.name("priceInfo")
              PriceInfo.obj().toJson(writer, customScalarAdapters, value.priceInfo)

              writer.name("isDisabled")
              BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisabled)
            }

            /**
             * quantityDesc is read with StringAdapter here, so it is required; the Extra under
             * Group.Item uses NullableStringAdapter instead.
             */
            private object Extra : Adapter<ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.Extra> {
              val RESPONSE_NAMES: List<String> = listOf("barCode", "quantityDesc")

              override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.Extra {
                var _barCode: String? = null
                var _quantityDesc: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _barCode = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _quantityDesc = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Either !! check throws if its key is absent.
                return ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.Extra(
                  barCode = _barCode!!,
                  quantityDesc = _quantityDesc!!
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.Extra
              ) {
                writer.name("barCode")
                StringAdapter.toJson(writer, customScalarAdapters, value.barCode)

                writer.name("quantityDesc")
                StringAdapter.toJson(writer, customScalarAdapters, value.quantityDesc)
              }
            }

            /**
             * Reads max and min as Ints without comparing them; for example, {"max": 1, "min": 3}
             * parses to max 1 and min 3 unchanged.
             */
            private object LimitStrategy : Adapter<ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.LimitStrategy> {
              val RESPONSE_NAMES: List<String> = listOf("max", "min")

              override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.LimitStrategy {
                var _max: Int? = null
                var _min: Int? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _max = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _min = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Both limits must be present, or construction throws.
                return ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.LimitStrategy(
                  max = _max!!,
                  min = _min!!
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.LimitStrategy
              ) {
                writer.name("max")
                IntAdapter.toJson(writer, customScalarAdapters, value.max)

                writer.name("min")
                IntAdapter.toJson(writer, customScalarAdapters, value.min)
              }
            }

            /**
             * Three Int counters, each of which must be present.
             */
            private object InventoryInfo : Adapter<ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.InventoryInfo> {
              val RESPONSE_NAMES: List<String> = listOf("remainingStock", "sold", "totalStock")

              override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.InventoryInfo {
                var _remainingStock: Int? = null
                var _sold: Int? = null
                var _totalStock: Int? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _remainingStock = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _sold = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _totalStock = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // For example, {"totalStock": 10, "sold": 4, "remainingStock": 6} arrives in a
                // different order from the list; selectName returns 2, 1, 0 and then -1, and all
                // three locals are filled.
                return ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.InventoryInfo(
                  remainingStock = _remainingStock!!,
                  sold = _sold!!,
                  totalStock = _totalStock!!
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.InventoryInfo
              ) {
                writer.name("remainingStock")
                IntAdapter.toJson(writer, customScalarAdapters, value.remainingStock)

                writer.name("sold")
                IntAdapter.toJson(writer, customScalarAdapters, value.sold)

                writer.name("totalStock")
                IntAdapter.toJson(writer, customScalarAdapters, value.totalStock)
              }
            }

            /**
             * alternativePrices is required, though an empty array parses to an empty list.
             */
            private object PriceInfo : Adapter<ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo> {
              val RESPONSE_NAMES: List<String> = listOf("alternativePrices")

              override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo {
                var _alternativePrices: List<ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice>? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _alternativePrices = AlternativePrice.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo(
                  alternativePrices = _alternativePrices!!
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo
              ) {
                writer.name("alternativePrices")
                AlternativePrice.obj().list().toJson(writer, customScalarAdapters, value.alternativePrices)
              }

              /**
               * Reads one price entry: name as a string, price through SafeLongAdapter into a
               * Long, and type through PriceType_ResponseAdapter.
               */
              private object AlternativePrice : Adapter<ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice> {
                val RESPONSE_NAMES: List<String> = listOf("name", "price", "type")

                override fun fromJson(reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice {
                  var _name: String? = null
                  var _price: Long? = null
                  var _type: PriceType? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                      // toJson below writes price back through the same SafeLongAdapter, so both
                      // directions use one scalar adapter.
                      1 -> _price = SafeLongAdapter.fromJson(reader, customScalarAdapters)
                      2 -> _type = PriceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // A price entry missing any of its three keys throws here.
                  return ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice(
                    name = _name!!,
                    price = _price!!,
                    type = _type!!
                  )
                }

                /**
                 * Writes name, price and type in list order, delegating price and type to the same
                 * adapters used for reading.
                 */
                override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  value: ProductV1FieldsImpl.Data.Groups.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice
                ) {
                  writer.name("name")
                  StringAdapter.toJson(writer, customScalarAdapters, value.name)

                  writer.name("price")
                  SafeLongAdapter.toJson(writer, customScalarAdapters, value.price)

                  writer.name("type")
                  PriceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
                }
              }
            }
          }
        }
      }

      /**
       * Reads one element of the groups array; constraint is the only optional field.
       */
      private object Group : Adapter<ProductV1FieldsImpl.Data.Groups.Group> {
        /**
         * Six names; indices 0 to 5 line up with the when branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "isAutoGenerate", "name", "type", "items", "constraint")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.Group {
          var _id: String? = null
          var _isAutoGenerate: Boolean? = null
          var _name: String? = null
          var _type: GroupType? = null
          var _items: List<ProductV1FieldsImpl.Data.Groups.Group.Item>? = null
          var _constraint: ProductV1FieldsImpl.Data.Groups.Group.Constraint? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _isAutoGenerate = BooleanAdapter.fromJson(reader, customScalarAdapters)
              2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
              // GroupType_ResponseAdapter decodes type into a GroupType value, and toJson uses the
              // same adapter to write it back.
              3 -> _type = GroupType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              4 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
              // nullable() turns a JSON null into a null constraint, and an absent key also leaves
              // the local null, so both cases give the same result. Constraint here resolves to
              // Group's own nested adapter, because Item's Constraint is not in scope.
              5 -> _constraint = Constraint.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // For example, an object with id, isAutoGenerate, name, type and items but no constraint
          // gives a Group whose constraint is null; leaving out items instead throws
          // NullPointerException.
          return ProductV1FieldsImpl.Data.Groups.Group(
            id = _id!!,
            isAutoGenerate = _isAutoGenerate!!,
            name = _name!!,
            type = _type!!,
            items = _items!!,
            constraint = _constraint
          )
        }

        /**
         * Writes the constraint key on every call, as JSON null when the value is null.
         */
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ProductV1FieldsImpl.Data.Groups.Group
        ) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)

          writer.name("isAutoGenerate")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isAutoGenerate)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("type")
          GroupType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

          writer.name("items")
          Item.obj().list().toJson(writer, customScalarAdapters, value.items)

          writer.name("constraint")
          Constraint.obj().nullable().toJson(writer, customScalarAdapters, value.constraint)
        }

        /**
         * Reads one group item. Four nested objects go through nullable(), so this Item accepts
         * nulls that the combination Item rejects.
         */
        private object Item : Adapter<ProductV1FieldsImpl.Data.Groups.Group.Item> {
          /**
           * Eight names; index 7 is extra.
           */
          val RESPONSE_NAMES: List<String> = listOf("id", "name", "constraint", "defaultCount", "inventoryInfo", "isDefault", "priceInfo", "extra")

          override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.Group.Item {
            var _id: String? = null
            var _name: String? = null
            var _constraint: ProductV1FieldsImpl.Data.Groups.Group.Item.Constraint? = null
            var _defaultCount: Int? = null
            var _inventoryInfo: ProductV1FieldsImpl.Data.Groups.Group.Item.InventoryInfo? = null
            var _isDefault: Boolean? = null
            var _priceInfo: ProductV1FieldsImpl.Data.Groups.Group.Item.PriceInfo? = null
            var _extra: ProductV1FieldsImpl.Data.Groups.Group.Item.Extra? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                // Constraint here resolves to Item.Constraint, nested below, rather than
                // Group.Constraint, because the innermost scope wins.
                2 -> _constraint = Constraint.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> _defaultCount = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> _inventoryInfo = InventoryInfo.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> _isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> _priceInfo = PriceInfo.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> _extra = Extra.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Only id, name, defaultCount and isDefault are asserted; the other four pass through
            // as read, null or not.
            return ProductV1FieldsImpl.Data.Groups.Group.Item(
              id = _id!!,
              name = _name!!,
              constraint = _constraint,
              defaultCount = _defaultCount!!,
              inventoryInfo = _inventoryInfo,
              isDefault = _isDefault!!,
              priceInfo = _priceInfo,
              extra = _extra
            )
          }

          /**
           * Nullable parts are written as JSON null, so every key is present in the output.
           */
          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProductV1FieldsImpl.Data.Groups.Group.Item
          ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("constraint")
            Constraint.obj().nullable().toJson(writer, customScalarAdapters, value.constraint)

            writer.name("defaultCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.defaultCount)

            writer.name("inventoryInfo")
            InventoryInfo.obj().nullable().toJson(writer, customScalarAdapters, value.inventoryInfo)

            writer.name("isDefault")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)

            writer.name("priceInfo")
            PriceInfo.obj().nullable().toJson(writer, customScalarAdapters, value.priceInfo)

            writer.name("extra")
            Extra.obj().nullable().toJson(writer, customScalarAdapters, value.extra)
          }

          /**
           * Item-level constraint wrapper; its only field, countConstraint, is required.
           */
          private object Constraint : Adapter<ProductV1FieldsImpl.Data.Groups.Group.Item.Constraint> {
            val RESPONSE_NAMES: List<String> = listOf("countConstraint")

            override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.Group.Item.Constraint {
              var _countConstraint: ProductV1FieldsImpl.Data.Groups.Group.Item.Constraint.CountConstraint? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _countConstraint = CountConstraint.obj().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return ProductV1FieldsImpl.Data.Groups.Group.Item.Constraint(
                countConstraint = _countConstraint!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: ProductV1FieldsImpl.Data.Groups.Group.Item.Constraint
            ) {
              writer.name("countConstraint")
              CountConstraint.obj().toJson(writer, customScalarAdapters, value.countConstraint)
            }

            /**
             * Has the same max and min shape as the group-level CountConstraint but builds the
             * item-level data class, so the two adapters cannot be swapped.
             */
            private object CountConstraint : Adapter<ProductV1FieldsImpl.Data.Groups.Group.Item.Constraint.CountConstraint> {
              val RESPONSE_NAMES: List<String> = listOf("max", "min")

              override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.Group.Item.Constraint.CountConstraint {
                var _max: Int? = null
                var _min: Int? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _max = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _min = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // For example, {"min": 0, "max": 2} arrives in reverse order; selectName returns
                // 1, then 0, then -1, giving max 2 and min 0.
                return ProductV1FieldsImpl.Data.Groups.Group.Item.Constraint.CountConstraint(
                  max = _max!!,
                  min = _min!!
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: ProductV1FieldsImpl.Data.Groups.Group.Item.Constraint.CountConstraint
              ) {
                writer.name("max")
                IntAdapter.toJson(writer, customScalarAdapters, value.max)

                writer.name("min")
                IntAdapter.toJson(writer, customScalarAdapters, value.min)
              }
            }
          }

          /**
           * Reached only through nullable() in Item, so it runs only when inventoryInfo is a JSON
           * object; inside it, all three counters are required.
           */
          private object InventoryInfo : Adapter<ProductV1FieldsImpl.Data.Groups.Group.Item.InventoryInfo> {
            val RESPONSE_NAMES: List<String> = listOf("remainingStock", "sold", "totalStock")

            override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.Group.Item.InventoryInfo {
              var _remainingStock: Int? = null
              var _sold: Int? = null
              var _totalStock: Int? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _remainingStock = IntAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _sold = IntAdapter.fromJson(reader, customScalarAdapters)
                  2 -> _totalStock = IntAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return ProductV1FieldsImpl.Data.Groups.Group.Item.InventoryInfo(
                remainingStock = _remainingStock!!,
                sold = _sold!!,
                totalStock = _totalStock!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: ProductV1FieldsImpl.Data.Groups.Group.Item.InventoryInfo
            ) {
              writer.name("remainingStock")
              IntAdapter.toJson(writer, customScalarAdapters, value.remainingStock)

              writer.name("sold")
              IntAdapter.toJson(writer, customScalarAdapters, value.sold)

              writer.name("totalStock")
              IntAdapter.toJson(writer, customScalarAdapters, value.totalStock)
            }
          }

          /**
           * Also reached through nullable(); once the object is present, alternativePrices must be
           * an array.
           */
          private object PriceInfo : Adapter<ProductV1FieldsImpl.Data.Groups.Group.Item.PriceInfo> {
            val RESPONSE_NAMES: List<String> = listOf("alternativePrices")

            override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.Group.Item.PriceInfo {
              var _alternativePrices: List<ProductV1FieldsImpl.Data.Groups.Group.Item.PriceInfo.AlternativePrice>? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _alternativePrices = AlternativePrice.obj().list().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return ProductV1FieldsImpl.Data.Groups.Group.Item.PriceInfo(
                alternativePrices = _alternativePrices!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: ProductV1FieldsImpl.Data.Groups.Group.Item.PriceInfo
            ) {
              writer.name("alternativePrices")
              AlternativePrice.obj().list().toJson(writer, customScalarAdapters, value.alternativePrices)
            }

            /**
             * Matches the combination AlternativePrice adapter field for field but builds the
             * Group.Item price class.
             */
            private object AlternativePrice : Adapter<ProductV1FieldsImpl.Data.Groups.Group.Item.PriceInfo.AlternativePrice> {
              val RESPONSE_NAMES: List<String> = listOf("name", "price", "type")

              override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.Group.Item.PriceInfo.AlternativePrice {
                var _name: String? = null
                var _price: Long? = null
                var _type: PriceType? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _price = SafeLongAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _type = PriceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return ProductV1FieldsImpl.Data.Groups.Group.Item.PriceInfo.AlternativePrice(
                  name = _name!!,
                  price = _price!!,
                  type = _type!!
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: ProductV1FieldsImpl.Data.Groups.Group.Item.PriceInfo.AlternativePrice
              ) {
                writer.name("name")
                StringAdapter.toJson(writer, customScalarAdapters, value.name)

                writer.name("price")
                SafeLongAdapter.toJson(writer, customScalarAdapters, value.price)

                writer.name("type")
                PriceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
              }
            }
          }

          /**
           * barCode is required, but quantityDesc is read with NullableStringAdapter, so a null or
           * missing quantityDesc gives null.
           */
          private object Extra : Adapter<ProductV1FieldsImpl.Data.Groups.Group.Item.Extra> {
            val RESPONSE_NAMES: List<String> = listOf("barCode", "quantityDesc")

            override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.Group.Item.Extra {
              var _barCode: String? = null
              var _quantityDesc: String? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _barCode = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _quantityDesc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Only barCode is asserted.
              return ProductV1FieldsImpl.Data.Groups.Group.Item.Extra(
                barCode = _barCode!!,
                quantityDesc = _quantityDesc
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: ProductV1FieldsImpl.Data.Groups.Group.Item.Extra
            ) {
              writer.name("barCode")
              StringAdapter.toJson(writer, customScalarAdapters, value.barCode)

              writer.name("quantityDesc")
              // Writes JSON null when quantityDesc is null.
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantityDesc)
            }
          }
        }

        /**
         * Group-level constraint, reached from Group's fromJson and toJson through nullable().
         */
        private object Constraint : Adapter<ProductV1FieldsImpl.Data.Groups.Group.Constraint> {
          val RESPONSE_NAMES: List<String> = listOf("countConstraint")

          override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.Group.Constraint {
            var _countConstraint: ProductV1FieldsImpl.Data.Groups.Group.Constraint.CountConstraint? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _countConstraint = CountConstraint.obj().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Once the constraint object is present, countConstraint is required inside it.
            return ProductV1FieldsImpl.Data.Groups.Group.Constraint(
              countConstraint = _countConstraint!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProductV1FieldsImpl.Data.Groups.Group.Constraint
          ) {
            writer.name("countConstraint")
            CountConstraint.obj().toJson(writer, customScalarAdapters, value.countConstraint)
          }

          /**
           * max and min are read as Ints and stored without checks.
           */
          private object CountConstraint : Adapter<ProductV1FieldsImpl.Data.Groups.Group.Constraint.CountConstraint> {
            val RESPONSE_NAMES: List<String> = listOf("max", "min")

            override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Groups.Group.Constraint.CountConstraint {
              var _max: Int? = null
              var _min: Int? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _max = IntAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _min = IntAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return ProductV1FieldsImpl.Data.Groups.Group.Constraint.CountConstraint(
                max = _max!!,
                min = _min!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: ProductV1FieldsImpl.Data.Groups.Group.Constraint.CountConstraint
            ) {
              writer.name("max")
              IntAdapter.toJson(writer, customScalarAdapters, value.max)

              writer.name("min")
              IntAdapter.toJson(writer, customScalarAdapters, value.min)
            }
          }
        }
      }
    }

    /**
     * Reads the required measureInfo object; MeasureType_ResponseAdapter decodes kind.
     */
    private object MeasureInfo : Adapter<ProductV1FieldsImpl.Data.MeasureInfo> {
      val RESPONSE_NAMES: List<String> = listOf("kind", "unit")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.MeasureInfo {
        var _kind: MeasureType? = null
        var _unit: Int? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _kind = MeasureType_ResponseAdapter.fromJson(reader, customScalarAdapters)
            1 -> _unit = IntAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Both kind and unit are required.
        return ProductV1FieldsImpl.Data.MeasureInfo(
          kind = _kind!!,
          unit = _unit!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductV1FieldsImpl.Data.MeasureInfo
      ) {
        writer.name("kind")
        MeasureType_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)

        writer.name("unit")
        IntAdapter.toJson(writer, customScalarAdapters, value.unit)
      }
    }

    /**
     * Reached through nullable(), so it runs only for a non-null images object; inside it, all
     * three fields are required.
     */
    private object Images : Adapter<ProductV1FieldsImpl.Data.Images> {
      val RESPONSE_NAMES: List<String> = listOf("cdnKey", "images", "isDefault")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Images {
        var _cdnKey: String? = null
        var _images: List<ProductV1FieldsImpl.Data.Images.Image>? = null
        var _isDefault: Boolean? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _cdnKey = StringAdapter.fromJson(reader, customScalarAdapters)
            // Image.obj().list() parses each array entry as an object with key and value.
            1 -> _images = Image.obj().list().fromJson(reader, customScalarAdapters)
            2 -> _isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return ProductV1FieldsImpl.Data.Images(
          cdnKey = _cdnKey!!,
          images = _images!!,
          isDefault = _isDefault!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductV1FieldsImpl.Data.Images
      ) {
        writer.name("cdnKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.cdnKey)

        writer.name("images")
        Image.obj().list().toJson(writer, customScalarAdapters, value.images)

        writer.name("isDefault")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
      }

      /**
       * Both key and value are required strings.
       */
      private object Image : Adapter<ProductV1FieldsImpl.Data.Images.Image> {
        val RESPONSE_NAMES: List<String> = listOf("key", "value")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Images.Image {
          var _key: String? = null
          var _value: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return ProductV1FieldsImpl.Data.Images.Image(
            key = _key!!,
            value = _value!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ProductV1FieldsImpl.Data.Images.Image
        ) {
          writer.name("key")
          StringAdapter.toJson(writer, customScalarAdapters, value.key)

          writer.name("value")
          StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
      }
    }

    /**
     * Twelve required fields; this adapter is reached only through nullable(), so a null
     * properties object never gets here.
     */
    private object Properties : Adapter<ProductV1FieldsImpl.Data.Properties> {
      /**
       * Index 10 is quantityDesc and index 11 is taste; any insertion in this list must be matched
       * by the when branches.
       */
      val RESPONSE_NAMES: List<String> = listOf("barCode", "classification", "cookingMethod", "cuisineType", "ingredients", "isColdDish", "isHal", "isVegetarian", "kitchen", "kitchenId", "quantityDesc", "taste")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.Properties {
        var _barCode: String? = null
        var _classification: String? = null
        var _cookingMethod: String? = null
        var _cuisineType: String? = null
        var _ingredients: String? = null
        var _isColdDish: Boolean? = null
        var _isHal: Boolean? = null
        var _isVegetarian: Boolean? = null
        var _kitchen: String? = null
        var _kitchenId: String? = null
        var _quantityDesc: String? = null
        var _taste: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _barCode = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _classification = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> _cookingMethod = StringAdapter.fromJson(reader, customScalarAdapters)
            3 -> _cuisineType = StringAdapter.fromJson(reader, customScalarAdapters)
            4 -> _ingredients = StringAdapter.fromJson(reader, customScalarAdapters)
            5 -> _isColdDish = BooleanAdapter.fromJson(reader, customScalarAdapters)
            6 -> _isHal = BooleanAdapter.fromJson(reader, customScalarAdapters)
            7 -> _isVegetarian = BooleanAdapter.fromJson(reader, customScalarAdapters)
            8 -> _kitchen = StringAdapter.fromJson(reader, customScalarAdapters)
            9 -> _kitchenId = StringAdapter.fromJson(reader, customScalarAdapters)
            10 -> _quantityDesc = StringAdapter.fromJson(reader, customScalarAdapters)
            11 -> _taste = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A properties object missing even one of the twelve keys throws NullPointerException;
        // unlike Group.Item.Extra, quantityDesc is required here.
        return ProductV1FieldsImpl.Data.Properties(
          barCode = _barCode!!,
          classification = _classification!!,
          cookingMethod = _cookingMethod!!,
          cuisineType = _cuisineType!!,
          ingredients = _ingredients!!,
          isColdDish = _isColdDish!!,
          isHal = _isHal!!,
          isVegetarian = _isVegetarian!!,
          kitchen = _kitchen!!,
          kitchenId = _kitchenId!!,
          quantityDesc = _quantityDesc!!,
          taste = _taste!!
        )
      }

      /**
       * Writes all twelve keys in list order.
       */
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductV1FieldsImpl.Data.Properties
      ) {
        writer.name("barCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.barCode)

        writer.name("classification")
        StringAdapter.toJson(writer, customScalarAdapters, value.classification)

        writer.name("cookingMethod")
        StringAdapter.toJson(writer, customScalarAdapters, value.cookingMethod)

        writer.name("cuisineType")
        StringAdapter.toJson(writer, customScalarAdapters, value.cuisineType)

        writer.name("ingredients")
        StringAdapter.toJson(writer, customScalarAdapters, value.ingredients)

        writer.name("isColdDish")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isColdDish)

        writer.name("isHal")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isHal)

        writer.name("isVegetarian")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isVegetarian)

        writer.name("kitchen")
        StringAdapter.toJson(writer, customScalarAdapters, value.kitchen)

        writer.name("kitchenId")
        StringAdapter.toJson(writer, customScalarAdapters, value.kitchenId)

        writer.name("quantityDesc")
        StringAdapter.toJson(writer, customScalarAdapters, value.quantityDesc)

        writer.name("taste")
        StringAdapter.toJson(writer, customScalarAdapters, value.taste)
      }
    }

    /**
     * Product-level limits, reached from Data. Within Data's scope, LimitStrategy resolves to this
     * object, while the combination Item uses its own nested LimitStrategy.
     */
    private object LimitStrategy : Adapter<ProductV1FieldsImpl.Data.LimitStrategy> {
      val RESPONSE_NAMES: List<String> = listOf("max", "min")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ProductV1FieldsImpl.Data.LimitStrategy {
        var _max: Int? = null
        var _min: Int? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _max = IntAdapter.fromJson(reader, customScalarAdapters)
            1 -> _min = IntAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // For example, {"max": 10, "min": 1} gives max 10 and min 1; a missing min throws.
        return ProductV1FieldsImpl.Data.LimitStrategy(
          max = _max!!,
          min = _min!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductV1FieldsImpl.Data.LimitStrategy
      ) {
        writer.name("max")
        IntAdapter.toJson(writer, customScalarAdapters, value.max)

        writer.name("min")
        IntAdapter.toJson(writer, customScalarAdapters, value.min)
      }
    }
  }
}
