/*
 * Converts between JSON and the ProductGroupInfoFieldsImpl data classes, with one adapter object
 * per data class, nested in the same way as the classes. Each fromJson reads the fields of a
 * single object into local nullable variables, matching each name against that adapter's
 * RESPONSE_NAMES, and builds the data class when the loop ends. Required fields are checked with
 * !! only at that point, so the order of fields in the JSON does not matter. Each toJson writes
 * the fields back in RESPONSE_NAMES order. Opening and closing each object and array is left to
 * the obj() and list() wrappers, so every adapter here sees only the fields inside one object.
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
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter.GroupType_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter.PriceType_ResponseAdapter

object ProductGroupInfoFieldsImpl_ResponseAdapter {
  object Data : Adapter<ProductGroupInfoFieldsImpl.Data> {
    /**
     * Positions matter: the when branches in fromJson are keyed by index in this list, so
     * reordering or inserting a name must be mirrored in those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("crossGroupCombinations", "groups")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data {
      // The locals start as null so that a field absent from the JSON can still be detected when
      // the object is built below.
      var _crossGroupCombinations: List<ProductGroupInfoFieldsImpl.Data.CrossGroupCombination>? = null
      var _groups: List<ProductGroupInfoFieldsImpl.Data.Group>? = null
      // Each selectName call yields the index in RESPONSE_NAMES of the next field name, and any
      // other result ends the loop. For example, input with groups before crossGroupCombinations
      // gives 1 and then 0, and then the loop breaks. If a name appears twice, the later value
      // overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each combination is an object inside an array, so the element adapter is wrapped with
          // obj() for the object and list() for the array.
          0 -> _crossGroupCombinations = CrossGroupCombination.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _groups = Group.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! turns a missing crossGroupCombinations or groups field into a NullPointerException
      // instead of an empty list; an empty array in the JSON still gives an empty list and passes.
      return ProductGroupInfoFieldsImpl.Data(
        crossGroupCombinations = _crossGroupCombinations!!,
        groups = _groups!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductGroupInfoFieldsImpl.Data
    ) {
      // Fields are written in a fixed order, whatever order they arrived in, inside the object
      // that the obj() wrapper has already opened.
      writer.name("crossGroupCombinations")
      CrossGroupCombination.obj().list().toJson(writer, customScalarAdapters, value.crossGroupCombinations)

      writer.name("groups")
      Group.obj().list().toJson(writer, customScalarAdapters, value.groups)
    }

    /**
     * Private, so it is reached only through Data's handling of crossGroupCombinations; it holds
     * no state, and the same object is used for every element.
     */
    private object CrossGroupCombination : Adapter<ProductGroupInfoFieldsImpl.Data.CrossGroupCombination> {
      val RESPONSE_NAMES: List<String> = listOf("affectedGroupList", "itemInfo")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.CrossGroupCombination {
        var _affectedGroupList: List<String>? = null
        var _itemInfo: ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // The strings are kept as given; nothing checks them against the group ids parsed
            // elsewhere in the same response.
            0 -> _affectedGroupList = StringAdapter.list().fromJson(reader, customScalarAdapters)
            1 -> _itemInfo = ItemInfo.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Both fields are required: a combination without affectedGroupList or itemInfo stops the
        // whole parse here.
        return ProductGroupInfoFieldsImpl.Data.CrossGroupCombination(
          affectedGroupList = _affectedGroupList!!,
          itemInfo = _itemInfo!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductGroupInfoFieldsImpl.Data.CrossGroupCombination
      ) {
        writer.name("affectedGroupList")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.affectedGroupList)

        writer.name("itemInfo")
        ItemInfo.obj().toJson(writer, customScalarAdapters, value.itemInfo)
      }

      /**
       * Wraps a single items array; this extra object level is kept in both reading and writing,
       * so the JSON shape is itemInfo: { items: [...] }.
       */
      private object ItemInfo : Adapter<ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo> {
        val RESPONSE_NAMES: List<String> = listOf("items")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo {
          var _items: List<ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // A missing items key fails here even when itemInfo itself is present.
          return ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo(
            items = _items!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo
        ) {
          writer.name("items")
          Item.obj().list().toJson(writer, customScalarAdapters, value.items)
        }

        private object Item : Adapter<ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item> {
          /**
           * Seven names, indexed 0 to 6 in the branches below; for example a limitStrategy key
           * selects index 3 and is read by the LimitStrategy adapter.
           */
          val RESPONSE_NAMES: List<String> = listOf("id", "affectedItems", "extra", "limitStrategy", "inventoryInfo", "priceInfo", "isDisabled")

          override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item {
            var _id: String? = null
            var _affectedItems: List<String>? = null
            var _extra: ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.Extra? = null
            var _limitStrategy: ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.LimitStrategy? = null
            var _inventoryInfo: ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.InventoryInfo? = null
            var _priceInfo: ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.PriceInfo? = null
            var _isDisabled: Boolean? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _affectedItems = StringAdapter.list().fromJson(reader, customScalarAdapters)
                // extra, limitStrategy, inventoryInfo and priceInfo are nested objects, so each is
                // read through obj() but without nullable(): JSON null for any of them is not
                // accepted here.
                2 -> _extra = Extra.obj().fromJson(reader, customScalarAdapters)
                3 -> _limitStrategy = LimitStrategy.obj().fromJson(reader, customScalarAdapters)
                4 -> _inventoryInfo = InventoryInfo.obj().fromJson(reader, customScalarAdapters)
                5 -> _priceInfo = PriceInfo.obj().fromJson(reader, customScalarAdapters)
                6 -> _isDisabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // All seven values are asserted non-null, so an item missing any field, even
            // isDisabled, fails the parse of the whole response rather than only that item.
            return ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item(
              id = _id!!,
              affectedItems = _affectedItems!!,
              extra = _extra!!,
              limitStrategy = _limitStrategy!!,
              inventoryInfo = _inventoryInfo!!,
              priceInfo = _priceInfo!!,
              isDisabled = _isDisabled!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item
          ) {
            // The write order matches RESPONSE_NAMES, so a response written here and then read
            // back goes through the same branches in order.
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
           * Unlike the Extra adapter under Group.Item, this one is reached only through a
           * combination item and treats both fields as required.
           */
          private object Extra : Adapter<ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.Extra> {
            val RESPONSE_NAMES: List<String> = listOf("barCode", "quantityDesc")

            override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.Extra {
              var _barCode: String? = null
              var _quantityDesc: String? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _barCode = StringAdapter.fromJson(reader, customScalarAdapters)
                  // quantityDesc is read with the non-null StringAdapter and asserted below, so in
                  // this branch it is required, whereas the Group item Extra reads it with
                  // NullableStringAdapter.
                  1 -> _quantityDesc = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.Extra(
                barCode = _barCode!!,
                quantityDesc = _quantityDesc!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.Extra
            ) {
              writer.name("barCode")
              StringAdapter.toJson(writer, customScalarAdapters, value.barCode)

              writer.name("quantityDesc")
              StringAdapter.toJson(writer, customScalarAdapters, value.quantityDesc)
            }
          }

          /**
           * Reads max and min as they come; nothing compares them, so a min above max is kept
           * unchanged.
           */
          private object LimitStrategy : Adapter<ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.LimitStrategy> {
            val RESPONSE_NAMES: List<String> = listOf("max", "min")

            override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.LimitStrategy {
              var _max: Int? = null
              var _min: Int? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _max = IntAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _min = IntAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Both limits must be present; there is no default value for either.
              return ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.LimitStrategy(
                max = _max!!,
                min = _min!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.LimitStrategy
            ) {
              writer.name("max")
              IntAdapter.toJson(writer, customScalarAdapters, value.max)

              writer.name("min")
              IntAdapter.toJson(writer, customScalarAdapters, value.min)
            }
          }

          /**
           * The three counts are kept independently; remainingStock is not computed from
           * totalStock minus sold, so input such as 8, 3 and 10 is stored exactly as read.
           */
          private object InventoryInfo : Adapter<ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.InventoryInfo> {
            val RESPONSE_NAMES: List<String> = listOf("remainingStock", "sold", "totalStock")

            override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.InventoryInfo {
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
              return ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.InventoryInfo(
                remainingStock = _remainingStock!!,
                sold = _sold!!,
                totalStock = _totalStock!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.InventoryInfo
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
           * Wraps only the alternativePrices array; an empty array is accepted and gives an item
           * with no prices.
           */
          private object PriceInfo : Adapter<ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.PriceInfo> {
            val RESPONSE_NAMES: List<String> = listOf("alternativePrices")

            override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.PriceInfo {
              var _alternativePrices: List<ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice>? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _alternativePrices = AlternativePrice.obj().list().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.PriceInfo(
                alternativePrices = _alternativePrices!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.PriceInfo
            ) {
              writer.name("alternativePrices")
              AlternativePrice.obj().list().toJson(writer, customScalarAdapters, value.alternativePrices)
            }

            /**
             * Each price entry needs name, price and type; its layout and adapters match the
             * AlternativePrice adapter under Group.Item.PriceInfo.
             */
            private object AlternativePrice : Adapter<ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice> {
              val RESPONSE_NAMES: List<String> = listOf("name", "price", "type")

              override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice {
                var _name: String? = null
                var _price: Long? = null
                var _type: PriceType? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The price is read through the project's SafeLongAdapter into a Long, and
                    // toJson writes it back through the same adapter.
                    1 -> _price = SafeLongAdapter.fromJson(reader, customScalarAdapters)
                    // The type is converted through PriceType_ResponseAdapter in both directions,
                    // so the PriceType values come from that adapter.
                    2 -> _type = PriceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice(
                  name = _name!!,
                  price = _price!!,
                  type = _type!!
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: ProductGroupInfoFieldsImpl.Data.CrossGroupCombination.ItemInfo.Item.PriceInfo.AlternativePrice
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
     * Six fields, of which constraint is the only optional one at group level; the rest are
     * asserted below.
     */
    private object Group : Adapter<ProductGroupInfoFieldsImpl.Data.Group> {
      val RESPONSE_NAMES: List<String> = listOf("id", "isAutoGenerate", "name", "type", "items", "constraint")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.Group {
        var _id: String? = null
        var _isAutoGenerate: Boolean? = null
        var _name: String? = null
        var _type: GroupType? = null
        var _items: List<ProductGroupInfoFieldsImpl.Data.Group.Item>? = null
        var _constraint: ProductGroupInfoFieldsImpl.Data.Group.Constraint? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _isAutoGenerate = BooleanAdapter.fromJson(reader, customScalarAdapters)
            2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
            // The group type goes through GroupType_ResponseAdapter in both directions.
            3 -> _type = GroupType_ResponseAdapter.fromJson(reader, customScalarAdapters)
            // Group items use obj() without nullable(), so a null element inside the items array
            // is not accepted even though several fields of each item are optional.
            4 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
            // nullable() lets this field hold JSON null, and because _constraint is passed on
            // below without !!, an absent key also leaves the constraint null.
            5 -> _constraint = Constraint.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Every field except constraint is asserted, so a group without items or type fails here.
        return ProductGroupInfoFieldsImpl.Data.Group(
          id = _id!!,
          isAutoGenerate = _isAutoGenerate!!,
          name = _name!!,
          type = _type!!,
          items = _items!!,
          constraint = _constraint
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductGroupInfoFieldsImpl.Data.Group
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
        // nullable() writes JSON null for a group without a constraint, so the constraint key is
        // present in the output either way.
        Constraint.obj().nullable().toJson(writer, customScalarAdapters, value.constraint)
      }

      private object Item : Adapter<ProductGroupInfoFieldsImpl.Data.Group.Item> {
        /**
         * Eight names indexed 0 to 7; constraint, inventoryInfo, priceInfo and extra are read
         * through nullable() and are not asserted below.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "constraint", "defaultCount", "inventoryInfo", "isDefault", "priceInfo", "extra")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.Group.Item {
          var _id: String? = null
          var _name: String? = null
          var _constraint: ProductGroupInfoFieldsImpl.Data.Group.Item.Constraint? = null
          var _defaultCount: Int? = null
          var _inventoryInfo: ProductGroupInfoFieldsImpl.Data.Group.Item.InventoryInfo? = null
          var _isDefault: Boolean? = null
          var _priceInfo: ProductGroupInfoFieldsImpl.Data.Group.Item.PriceInfo? = null
          var _extra: ProductGroupInfoFieldsImpl.Data.Group.Item.Extra? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
              // A null or absent constraint leaves _constraint null; if a constraint object is
              // present, its inner countConstraint is still required.
              2 -> _constraint = Constraint.obj().nullable().fromJson(reader, customScalarAdapters)
              3 -> _defaultCount = IntAdapter.fromJson(reader, customScalarAdapters)
              4 -> _inventoryInfo = InventoryInfo.obj().nullable().fromJson(reader, customScalarAdapters)
              5 -> _isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
              6 -> _priceInfo = PriceInfo.obj().nullable().fromJson(reader, customScalarAdapters)
              7 -> _extra = Extra.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Only id, name, defaultCount and isDefault are asserted; the four optional values pass
          // through as read, including null.
          return ProductGroupInfoFieldsImpl.Data.Group.Item(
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

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ProductGroupInfoFieldsImpl.Data.Group.Item
        ) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          // Optional fields are written through nullable() so null values come out as JSON null
          // instead of being left out.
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
         * Once an item constraint object is present, its countConstraint is required; only the
         * constraint as a whole may be missing.
         */
        private object Constraint : Adapter<ProductGroupInfoFieldsImpl.Data.Group.Item.Constraint> {
          val RESPONSE_NAMES: List<String> = listOf("countConstraint")

          override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.Group.Item.Constraint {
            var _countConstraint: ProductGroupInfoFieldsImpl.Data.Group.Item.Constraint.CountConstraint? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // countConstraint is read through obj() without nullable(), so JSON null here is
                // not accepted.
                0 -> _countConstraint = CountConstraint.obj().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return ProductGroupInfoFieldsImpl.Data.Group.Item.Constraint(
              countConstraint = _countConstraint!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProductGroupInfoFieldsImpl.Data.Group.Item.Constraint
          ) {
            writer.name("countConstraint")
            CountConstraint.obj().toJson(writer, customScalarAdapters, value.countConstraint)
          }

          /**
           * Same layout as the LimitStrategy adapter of combination items, but it builds the item
           * constraint's CountConstraint class.
           */
          private object CountConstraint : Adapter<ProductGroupInfoFieldsImpl.Data.Group.Item.Constraint.CountConstraint> {
            val RESPONSE_NAMES: List<String> = listOf("max", "min")

            override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.Group.Item.Constraint.CountConstraint {
              var _max: Int? = null
              var _min: Int? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _max = IntAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _min = IntAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Both bounds are required and are not compared with each other, so max 2 and min 5
              // would be kept as given.
              return ProductGroupInfoFieldsImpl.Data.Group.Item.Constraint.CountConstraint(
                max = _max!!,
                min = _min!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: ProductGroupInfoFieldsImpl.Data.Group.Item.Constraint.CountConstraint
            ) {
              writer.name("max")
              IntAdapter.toJson(writer, customScalarAdapters, value.max)

              writer.name("min")
              IntAdapter.toJson(writer, customScalarAdapters, value.min)
            }
          }
        }

        /**
         * Reached only when the group item's inventoryInfo is not null; inside it all three counts
         * are required.
         */
        private object InventoryInfo : Adapter<ProductGroupInfoFieldsImpl.Data.Group.Item.InventoryInfo> {
          val RESPONSE_NAMES: List<String> = listOf("remainingStock", "sold", "totalStock")

          override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.Group.Item.InventoryInfo {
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
            return ProductGroupInfoFieldsImpl.Data.Group.Item.InventoryInfo(
              remainingStock = _remainingStock!!,
              sold = _sold!!,
              totalStock = _totalStock!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProductGroupInfoFieldsImpl.Data.Group.Item.InventoryInfo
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
         * Reached only when priceInfo is not null; its alternativePrices array is then required,
         * though it may be empty.
         */
        private object PriceInfo : Adapter<ProductGroupInfoFieldsImpl.Data.Group.Item.PriceInfo> {
          val RESPONSE_NAMES: List<String> = listOf("alternativePrices")

          override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.Group.Item.PriceInfo {
            var _alternativePrices: List<ProductGroupInfoFieldsImpl.Data.Group.Item.PriceInfo.AlternativePrice>? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _alternativePrices = AlternativePrice.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return ProductGroupInfoFieldsImpl.Data.Group.Item.PriceInfo(
              alternativePrices = _alternativePrices!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProductGroupInfoFieldsImpl.Data.Group.Item.PriceInfo
          ) {
            writer.name("alternativePrices")
            AlternativePrice.obj().list().toJson(writer, customScalarAdapters, value.alternativePrices)
          }

          /**
           * Mirrors the combination item's AlternativePrice adapter, using the same
           * SafeLongAdapter and PriceType_ResponseAdapter, but builds the Group.Item class.
           */
          private object AlternativePrice : Adapter<ProductGroupInfoFieldsImpl.Data.Group.Item.PriceInfo.AlternativePrice> {
            val RESPONSE_NAMES: List<String> = listOf("name", "price", "type")

            override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.Group.Item.PriceInfo.AlternativePrice {
              var _name: String? = null
              var _price: Long? = null
              var _type: PriceType? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                  // Uses the same SafeLongAdapter as the combination branch, so both branches read
                  // and write price the same way.
                  1 -> _price = SafeLongAdapter.fromJson(reader, customScalarAdapters)
                  2 -> _type = PriceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return ProductGroupInfoFieldsImpl.Data.Group.Item.PriceInfo.AlternativePrice(
                name = _name!!,
                price = _price!!,
                type = _type!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: ProductGroupInfoFieldsImpl.Data.Group.Item.PriceInfo.AlternativePrice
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
         * Reached only when the group item's extra is not null; barCode is then required while
         * quantityDesc stays optional.
         */
        private object Extra : Adapter<ProductGroupInfoFieldsImpl.Data.Group.Item.Extra> {
          val RESPONSE_NAMES: List<String> = listOf("barCode", "quantityDesc")

          override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.Group.Item.Extra {
            var _barCode: String? = null
            var _quantityDesc: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _barCode = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts JSON null for quantityDesc, and an absent key also
                // leaves the local null, so it is passed on without !!.
                1 -> _quantityDesc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return ProductGroupInfoFieldsImpl.Data.Group.Item.Extra(
              barCode = _barCode!!,
              quantityDesc = _quantityDesc
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProductGroupInfoFieldsImpl.Data.Group.Item.Extra
          ) {
            writer.name("barCode")
            StringAdapter.toJson(writer, customScalarAdapters, value.barCode)

            writer.name("quantityDesc")
            // Writes JSON null when quantityDesc is null, keeping the key in the output.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantityDesc)
          }
        }
      }

      /**
       * Same shape as the item Constraint adapter, but for the group's own constraint; it builds
       * Group.Constraint, a different class from Group.Item.Constraint.
       */
      private object Constraint : Adapter<ProductGroupInfoFieldsImpl.Data.Group.Constraint> {
        val RESPONSE_NAMES: List<String> = listOf("countConstraint")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.Group.Constraint {
          var _countConstraint: ProductGroupInfoFieldsImpl.Data.Group.Constraint.CountConstraint? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _countConstraint = CountConstraint.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return ProductGroupInfoFieldsImpl.Data.Group.Constraint(
            countConstraint = _countConstraint!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ProductGroupInfoFieldsImpl.Data.Group.Constraint
        ) {
          writer.name("countConstraint")
          CountConstraint.obj().toJson(writer, customScalarAdapters, value.countConstraint)
        }

        /**
         * Reads the group-level max and min; like every other CountConstraint and LimitStrategy
         * adapter here, it requires both and does not compare them.
         */
        private object CountConstraint : Adapter<ProductGroupInfoFieldsImpl.Data.Group.Constraint.CountConstraint> {
          val RESPONSE_NAMES: List<String> = listOf("max", "min")

          override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters): ProductGroupInfoFieldsImpl.Data.Group.Constraint.CountConstraint {
            var _max: Int? = null
            var _min: Int? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _max = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _min = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return ProductGroupInfoFieldsImpl.Data.Group.Constraint.CountConstraint(
              max = _max!!,
              min = _min!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProductGroupInfoFieldsImpl.Data.Group.Constraint.CountConstraint
          ) {
            // Written in the same max, min order as RESPONSE_NAMES, so output from here reads back
            // through the same branches.
            writer.name("max")
            IntAdapter.toJson(writer, customScalarAdapters, value.max)

            writer.name("min")
            IntAdapter.toJson(writer, customScalarAdapters, value.min)
          }
        }
      }
    }
  }
}
