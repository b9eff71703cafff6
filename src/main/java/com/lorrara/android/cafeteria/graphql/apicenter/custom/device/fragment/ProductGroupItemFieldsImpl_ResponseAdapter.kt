/*
 * Reads and writes the product group item fragment as JSON. Data.fromJson walks the item object's
 * keys, passing scalars to Apollo's built-in adapters and each nested object to a private adapter
 * wrapped by obj(), adding nullable() where the field may be null. The nested adapters do the same
 * one level down, and PriceInfo reads a list of AlternativePrice objects. toJson reverses the path
 * and emits keys in the fixed order of each RESPONSE_NAMES list. Required values are checked with
 * !! only after the whole object has been read.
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
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter.PriceType_ResponseAdapter

object ProductGroupItemFieldsImpl_ResponseAdapter {
  object Data : Adapter<ProductGroupItemFieldsImpl.Data> {
    /**
     * selectName returns a position in this list, and the when branches below are numbered to
     * match. Inserting or reordering a name therefore means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "constraint", "defaultCount", "inventoryInfo", "isDefault", "priceInfo", "extra")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ProductGroupItemFieldsImpl.Data {
      // Every slot starts as null so the loop can fill the slots in whatever order the keys
      // arrive. Null afterwards means the key was missing or, for the nullable fields, held JSON
      // null.
      var _id: String? = null
      var _name: String? = null
      var _constraint: ProductGroupItemFieldsImpl.Data.Constraint? = null
      var _defaultCount: Int? = null
      var _inventoryInfo: ProductGroupItemFieldsImpl.Data.InventoryInfo? = null
      var _isDefault: Boolean? = null
      var _priceInfo: ProductGroupItemFieldsImpl.Data.PriceInfo? = null
      var _extra: ProductGroupItemFieldsImpl.Data.Extra? = null
      while (true) {
        // Each step consumes one key and its value. A key seen twice keeps its last value, and any
        // index outside the listed branches breaks the loop, which ends the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a Kotlin null, and obj() enters the nested object
          // before the Constraint adapter reads its keys and leaves it afterwards.
          2 -> _constraint = Constraint.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _defaultCount = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _inventoryInfo = InventoryInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _priceInfo = PriceInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _extra = Extra.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, name, defaultCount and isDefault must be present and non-null, otherwise their !!
      // throws NullPointerException. For {"id":"a","name":"Tea","isDefault":false} the call
      // therefore fails at defaultCount. The four object fields pass through as null when missing.
      return ProductGroupItemFieldsImpl.Data(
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
     * Writes all eight keys in list order, writing JSON null for absent optional parts, so the
     * output contains every key even when the input left some optional ones out. The caller,
     * normally the obj() wrapper, opens and closes the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductGroupItemFieldsImpl.Data
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("constraint")
      // nullable() writes a null constraint as JSON null, and obj() wraps a non-null one in its
      // own object.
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
     * Reads the same countConstraint shape as the standalone constraint fragment's adapter but
     * builds ProductGroupItemFieldsImpl.Data.Constraint. Both adapters need the same edit if that
     * shape changes.
     */
    private object Constraint : Adapter<ProductGroupItemFieldsImpl.Data.Constraint> {
      val RESPONSE_NAMES: List<String> = listOf("countConstraint")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ProductGroupItemFieldsImpl.Data.Constraint {
        var _countConstraint: ProductGroupItemFieldsImpl.Data.Constraint.CountConstraint? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _countConstraint = CountConstraint.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The constraint itself may be null, but once it is present its countConstraint is
        // required, and a missing one throws NullPointerException here.
        return ProductGroupItemFieldsImpl.Data.Constraint(
          countConstraint = _countConstraint!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductGroupItemFieldsImpl.Data.Constraint
      ) {
        writer.name("countConstraint")
        CountConstraint.obj().toJson(writer, customScalarAdapters, value.countConstraint)
      }

      /**
       * Both limits are required integers, so {"max":2,"min":0} yields CountConstraint(max = 2,
       * min = 0).
       */
      private object CountConstraint : Adapter<ProductGroupItemFieldsImpl.Data.Constraint.CountConstraint> {
        val RESPONSE_NAMES: List<String> = listOf("max", "min")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ProductGroupItemFieldsImpl.Data.Constraint.CountConstraint {
          var _max: Int? = null
          var _min: Int? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _max = IntAdapter.fromJson(reader, customScalarAdapters)
              1 -> _min = IntAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return ProductGroupItemFieldsImpl.Data.Constraint.CountConstraint(
            max = _max!!,
            min = _min!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ProductGroupItemFieldsImpl.Data.Constraint.CountConstraint
        ) {
          writer.name("max")
          IntAdapter.toJson(writer, customScalarAdapters, value.max)

          writer.name("min")
          IntAdapter.toJson(writer, customScalarAdapters, value.min)
        }
      }
    }

    /**
     * The three counts are required integers stored exactly as given. For example,
     * {"remainingStock":7,"sold":3,"totalStock":10} becomes InventoryInfo(7, 3, 10).
     */
    private object InventoryInfo : Adapter<ProductGroupItemFieldsImpl.Data.InventoryInfo> {
      val RESPONSE_NAMES: List<String> = listOf("remainingStock", "sold", "totalStock")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ProductGroupItemFieldsImpl.Data.InventoryInfo {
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
        // When inventoryInfo is present, remainingStock, sold and totalStock must all be present
        // too, and any missing one makes its !! throw.
        return ProductGroupItemFieldsImpl.Data.InventoryInfo(
          remainingStock = _remainingStock!!,
          sold = _sold!!,
          totalStock = _totalStock!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductGroupItemFieldsImpl.Data.InventoryInfo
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
     * Holds only the alternativePrices list, which is required once priceInfo itself is non-null.
     */
    private object PriceInfo : Adapter<ProductGroupItemFieldsImpl.Data.PriceInfo> {
      val RESPONSE_NAMES: List<String> = listOf("alternativePrices")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ProductGroupItemFieldsImpl.Data.PriceInfo {
        var _alternativePrices: List<ProductGroupItemFieldsImpl.Data.PriceInfo.AlternativePrice>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // list() reads a JSON array and runs each element through AlternativePrice wrapped by
            // obj(). Elements keep their array order, and an empty array gives an empty list.
            0 -> _alternativePrices = AlternativePrice.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // {"alternativePrices":[]} gives PriceInfo(emptyList()), while a missing key throws at !!.
        return ProductGroupItemFieldsImpl.Data.PriceInfo(
          alternativePrices = _alternativePrices!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductGroupItemFieldsImpl.Data.PriceInfo
      ) {
        writer.name("alternativePrices")
        AlternativePrice.obj().list().toJson(writer, customScalarAdapters, value.alternativePrices)
      }

      /**
       * Each alternative price needs a name, a Long price and a PriceType, and all three are
       * required.
       */
      private object AlternativePrice : Adapter<ProductGroupItemFieldsImpl.Data.PriceInfo.AlternativePrice> {
        val RESPONSE_NAMES: List<String> = listOf("name", "price", "type")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ProductGroupItemFieldsImpl.Data.PriceInfo.AlternativePrice {
          var _name: String? = null
          var _price: Long? = null
          var _type: PriceType? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
              // price goes through SafeLongAdapter rather than IntAdapter, so the value lands in a
              // Long.
              1 -> _price = SafeLongAdapter.fromJson(reader, customScalarAdapters)
              // PriceType_ResponseAdapter converts the JSON value to a PriceType here and converts
              // it back in toJson.
              2 -> _type = PriceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // A missing name, price or type throws NullPointerException at its !!. The exception
          // propagates through list() and PriceInfo, so the whole item read fails.
          return ProductGroupItemFieldsImpl.Data.PriceInfo.AlternativePrice(
            name = _name!!,
            price = _price!!,
            type = _type!!
          )
        }

        /**
         * Writes name, price and type in that order, each through the same adapter that reads it.
         */
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ProductGroupItemFieldsImpl.Data.PriceInfo.AlternativePrice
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
     * barCode is required, while quantityDesc may be null or missing.
     */
    private object Extra : Adapter<ProductGroupItemFieldsImpl.Data.Extra> {
      val RESPONSE_NAMES: List<String> = listOf("barCode", "quantityDesc")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ProductGroupItemFieldsImpl.Data.Extra {
        var _barCode: String? = null
        var _quantityDesc: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _barCode = StringAdapter.fromJson(reader, customScalarAdapters)
            // NullableStringAdapter accepts a JSON null here and returns null, unlike the
            // StringAdapter used for barCode.
            1 -> _quantityDesc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // quantityDesc is passed without !!, so {"barCode":"123"} yields Extra(barCode = "123",
        // quantityDesc = null).
        return ProductGroupItemFieldsImpl.Data.Extra(
          barCode = _barCode!!,
          quantityDesc = _quantityDesc
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductGroupItemFieldsImpl.Data.Extra
      ) {
        writer.name("barCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.barCode)

        writer.name("quantityDesc")
        // A null quantityDesc is written as JSON null, so the key still appears in the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantityDesc)
      }
    }
  }
}
