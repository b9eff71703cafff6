/*
 * Converts ProductGroupFieldsImpl.Data and every nested class to and from JSON, with one private
 * adapter object per class, nested in the same tree as the data. Each fromJson loops on selectName
 * and stores each recognised key into a nullable local. The loop stops at the first index outside
 * its names list, and the method then builds the object. For any required key that never arrived,
 * !! throws NullPointerException. Each toJson writes every key in RESPONSE_NAMES order. No adapter
 * opens or closes its own object: parents wrap children in obj(), list() and nullable(), and
 * callers wrap Data the same way.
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

object ProductGroupFieldsImpl_ResponseAdapter {
  object Data : Adapter<ProductGroupFieldsImpl.Data> {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson must follow this order. Reordering the list without the branches would send values
     * to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "isAutoGenerate", "name", "type", "items", "constraint")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ProductGroupFieldsImpl.Data {
      var _id: String? = null
      var _isAutoGenerate: Boolean? = null
      var _name: String? = null
      var _type: GroupType? = null
      var _items: List<ProductGroupFieldsImpl.Data.Item>? = null
      var _constraint: ProductGroupFieldsImpl.Data.Constraint? = null
      // For a response starting {"name":"Drinks","id":"g1", ...} selectName yields 2, then 0, so
      // name is filled before id. The order in the response does not matter, and a key sent twice
      // keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isAutoGenerate = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // GroupType is read here and written in toJson through the same
          // GroupType_ResponseAdapter.
          3 -> _type = GroupType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array, and obj() opens each element's object before Item reads its
          // keys. An empty array gives an empty list.
          4 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a Kotlin null without calling Constraint, and a
          // missing key also leaves _constraint null.
          5 -> _constraint = Constraint.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, isAutoGenerate, name, type and items are required and throw through !! when missing;
      // only constraint may stay null.
      return ProductGroupFieldsImpl.Data(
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
      value: ProductGroupFieldsImpl.Data
    ) {
      // Keys go out in RESPONSE_NAMES order, and the surrounding braces are left to the obj()
      // wrapper.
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
      // A null constraint is still written, as an explicit null under its key.
      Constraint.obj().nullable().toJson(writer, customScalarAdapters, value.constraint)
    }

    /**
     * Reads one element of the items array. The obj() around it in Data has already opened the
     * element's object.
     */
    private object Item : Adapter<ProductGroupFieldsImpl.Data.Item> {
      val RESPONSE_NAMES: List<String> = listOf("id", "name", "constraint", "defaultCount", "inventoryInfo", "isDefault", "priceInfo", "extra")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ProductGroupFieldsImpl.Data.Item {
        var _id: String? = null
        var _name: String? = null
        var _constraint: ProductGroupFieldsImpl.Data.Item.Constraint? = null
        var _defaultCount: Int? = null
        var _inventoryInfo: ProductGroupFieldsImpl.Data.Item.InventoryInfo? = null
        var _isDefault: Boolean? = null
        var _priceInfo: ProductGroupFieldsImpl.Data.Item.PriceInfo? = null
        var _extra: ProductGroupFieldsImpl.Data.Item.Extra? = null
        // Four of the eight keys are required: id, name, defaultCount and isDefault. For an
        // element with only those four, the other locals stay null, and the Item gets null
        // constraint, inventoryInfo, priceInfo and extra.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> _constraint = Constraint.obj().nullable().fromJson(reader, customScalarAdapters)
            3 -> _defaultCount = IntAdapter.fromJson(reader, customScalarAdapters)
            4 -> _inventoryInfo = InventoryInfo.obj().nullable().fromJson(reader, customScalarAdapters)
            5 -> _isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
            6 -> _priceInfo = PriceInfo.obj().nullable().fromJson(reader, customScalarAdapters)
            7 -> _extra = Extra.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The required members go through !!, while the four optional objects pass through as they
        // are, possibly null.
        return ProductGroupFieldsImpl.Data.Item(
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
       * Writes the eight keys in RESPONSE_NAMES order, handing each nested object to the same
       * obj() and nullable() wrappers that are used for reading.
       */
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductGroupFieldsImpl.Data.Item
      ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        // Optional members are written as null rather than skipped, so every key of RESPONSE_NAMES
        // appears in the output.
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
       * Item-level constraint adapter. It is separate from the group-level Constraint adapter at
       * the end of this file because it builds a different data class.
       */
      private object Constraint : Adapter<ProductGroupFieldsImpl.Data.Item.Constraint> {
        val RESPONSE_NAMES: List<String> = listOf("countConstraint")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ProductGroupFieldsImpl.Data.Item.Constraint {
          var _countConstraint: ProductGroupFieldsImpl.Data.Item.Constraint.CountConstraint? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Unlike the constraint itself, countConstraint has no nullable() wrapper. Once a
              // constraint object is present, its countConstraint must be a full object, and
              // leaving the key out throws at !!.
              0 -> _countConstraint = CountConstraint.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return ProductGroupFieldsImpl.Data.Item.Constraint(
            countConstraint = _countConstraint!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ProductGroupFieldsImpl.Data.Item.Constraint
        ) {
          writer.name("countConstraint")
          CountConstraint.obj().toJson(writer, customScalarAdapters, value.countConstraint)
        }

        private object CountConstraint : Adapter<ProductGroupFieldsImpl.Data.Item.Constraint.CountConstraint> {
          val RESPONSE_NAMES: List<String> = listOf("max", "min")

          override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters): ProductGroupFieldsImpl.Data.Item.Constraint.CountConstraint {
            var _max: Int? = null
            var _min: Int? = null
            // For {"max":5,"min":0} the loop reads indices 0, then 1, and builds
            // CountConstraint(max = 5, min = 0). Nothing here compares the two, so a min above max
            // is kept as sent.
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _max = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _min = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return ProductGroupFieldsImpl.Data.Item.Constraint.CountConstraint(
              max = _max!!,
              min = _min!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProductGroupFieldsImpl.Data.Item.Constraint.CountConstraint
          ) {
            writer.name("max")
            IntAdapter.toJson(writer, customScalarAdapters, value.max)

            writer.name("min")
            IntAdapter.toJson(writer, customScalarAdapters, value.min)
          }
        }
      }

      /**
       * All three stock counts are required once inventoryInfo is present. The adapter copies them
       * as sent, without relating them to one another.
       */
      private object InventoryInfo : Adapter<ProductGroupFieldsImpl.Data.Item.InventoryInfo> {
        val RESPONSE_NAMES: List<String> = listOf("remainingStock", "sold", "totalStock")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ProductGroupFieldsImpl.Data.Item.InventoryInfo {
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
          return ProductGroupFieldsImpl.Data.Item.InventoryInfo(
            remainingStock = _remainingStock!!,
            sold = _sold!!,
            totalStock = _totalStock!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ProductGroupFieldsImpl.Data.Item.InventoryInfo
        ) {
          // Writes the counts in the same order as RESPONSE_NAMES.
          writer.name("remainingStock")
          IntAdapter.toJson(writer, customScalarAdapters, value.remainingStock)

          writer.name("sold")
          IntAdapter.toJson(writer, customScalarAdapters, value.sold)

          writer.name("totalStock")
          IntAdapter.toJson(writer, customScalarAdapters, value.totalStock)
        }
      }

      private object PriceInfo : Adapter<ProductGroupFieldsImpl.Data.Item.PriceInfo> {
        val RESPONSE_NAMES: List<String> = listOf("alternativePrices")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ProductGroupFieldsImpl.Data.Item.PriceInfo {
          var _alternativePrices: List<ProductGroupFieldsImpl.Data.Item.PriceInfo.AlternativePrice>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // list() walks the array, and obj() opens each element, so AlternativePrice sees
              // only that element's keys. An empty array gives an empty list, while a missing key
              // throws at !!.
              0 -> _alternativePrices = AlternativePrice.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return ProductGroupFieldsImpl.Data.Item.PriceInfo(
            alternativePrices = _alternativePrices!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ProductGroupFieldsImpl.Data.Item.PriceInfo
        ) {
          writer.name("alternativePrices")
          // Writes the whole array, including an empty one, because alternativePrices is never
          // null.
          AlternativePrice.obj().list().toJson(writer, customScalarAdapters, value.alternativePrices)
        }

        private object AlternativePrice : Adapter<ProductGroupFieldsImpl.Data.Item.PriceInfo.AlternativePrice> {
          val RESPONSE_NAMES: List<String> = listOf("name", "price", "type")

          override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters): ProductGroupFieldsImpl.Data.Item.PriceInfo.AlternativePrice {
            var _name: String? = null
            var _price: Long? = null
            var _type: PriceType? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                // price goes through SafeLongAdapter in both directions and is held as a Long
                // rather than an Int.
                1 -> _price = SafeLongAdapter.fromJson(reader, customScalarAdapters)
                2 -> _type = PriceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // name, price and type are all required, so an alternative price that lacks any of
            // them throws at !!.
            return ProductGroupFieldsImpl.Data.Item.PriceInfo.AlternativePrice(
              name = _name!!,
              price = _price!!,
              type = _type!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProductGroupFieldsImpl.Data.Item.PriceInfo.AlternativePrice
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

      private object Extra : Adapter<ProductGroupFieldsImpl.Data.Item.Extra> {
        val RESPONSE_NAMES: List<String> = listOf("barCode", "quantityDesc")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ProductGroupFieldsImpl.Data.Item.Extra {
          var _barCode: String? = null
          var _quantityDesc: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _barCode = StringAdapter.fromJson(reader, customScalarAdapters)
              // quantityDesc uses NullableStringAdapter, so a JSON null is kept as null. barCode
              // goes through StringAdapter and must be present.
              1 -> _quantityDesc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return ProductGroupFieldsImpl.Data.Item.Extra(
            barCode = _barCode!!,
            quantityDesc = _quantityDesc
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ProductGroupFieldsImpl.Data.Item.Extra
        ) {
          writer.name("barCode")
          StringAdapter.toJson(writer, customScalarAdapters, value.barCode)

          writer.name("quantityDesc")
          // A null quantityDesc is written as an explicit null.
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantityDesc)
        }
      }
    }

    /**
     * Group-level constraint adapter, reached from Data through nullable() and obj(). It shares
     * the max and min layout of the item-level adapter but builds
     * ProductGroupFieldsImpl.Data.Constraint.
     */
    private object Constraint : Adapter<ProductGroupFieldsImpl.Data.Constraint> {
      val RESPONSE_NAMES: List<String> = listOf("countConstraint")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ProductGroupFieldsImpl.Data.Constraint {
        var _countConstraint: ProductGroupFieldsImpl.Data.Constraint.CountConstraint? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _countConstraint = CountConstraint.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // countConstraint is required inside a group constraint, so a constraint object without it
        // throws at !!.
        return ProductGroupFieldsImpl.Data.Constraint(
          countConstraint = _countConstraint!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductGroupFieldsImpl.Data.Constraint
      ) {
        writer.name("countConstraint")
        CountConstraint.obj().toJson(writer, customScalarAdapters, value.countConstraint)
      }

      private object CountConstraint : Adapter<ProductGroupFieldsImpl.Data.Constraint.CountConstraint> {
        val RESPONSE_NAMES: List<String> = listOf("max", "min")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ProductGroupFieldsImpl.Data.Constraint.CountConstraint {
          var _max: Int? = null
          var _min: Int? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _max = IntAdapter.fromJson(reader, customScalarAdapters)
              1 -> _min = IntAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Both bounds are required; a constraint object holding only max throws
          // NullPointerException at _min!!.
          return ProductGroupFieldsImpl.Data.Constraint.CountConstraint(
            max = _max!!,
            min = _min!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ProductGroupFieldsImpl.Data.Constraint.CountConstraint
        ) {
          // Writes max before min, matching the RESPONSE_NAMES order used when reading.
          writer.name("max")
          IntAdapter.toJson(writer, customScalarAdapters, value.max)

          writer.name("min")
          IntAdapter.toJson(writer, customScalarAdapters, value.min)
        }
      }
    }
  }
}
