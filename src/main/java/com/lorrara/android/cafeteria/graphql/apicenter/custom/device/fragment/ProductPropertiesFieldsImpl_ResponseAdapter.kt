/*
 * Converts between JSON and ProductPropertiesFieldsImpl.Data field by field. fromJson keeps a
 * nullable local per field and assigns each one as its key is matched. Once the loop ends it
 * builds Data with every local forced non-null. toJson writes the twelve pairs in the order of
 * RESPONSE_NAMES. Strings go through StringAdapter and the three flags through BooleanAdapter, and
 * the surrounding object braces come from the obj() wrapper that
 * ProductPropertiesFieldsImpl.adapter() applies.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductPropertiesFieldsImpl_ResponseAdapter {
  object Data : Adapter<ProductPropertiesFieldsImpl.Data> {
    /**
     * Index order matters: selectName returns a position in this list and the when branches below
     * are keyed on those positions, so inserting a name shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("barCode", "classification", "cookingMethod", "cuisineType", "ingredients", "isColdDish", "isHal", "isVegetarian", "kitchen", "kitchenId", "quantityDesc", "taste")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ProductPropertiesFieldsImpl.Data {
      // Locals start null so a field that never arrives can be told apart from one that did; a key
      // seen twice keeps its last value.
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
        // Keys may arrive in any order; for example a key matching "kitchen" returns 8 and fills
        // _kitchen. A result outside 0..11 ends the loop.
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
      // A missing key, including any one of the three flags, makes its !! throw a
      // NullPointerException, so a partial object never becomes Data.
      return ProductPropertiesFieldsImpl.Data(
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
     * Writes every field unconditionally since none can be null; fromJson matches by name, so this
     * write order is not needed to read the output back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductPropertiesFieldsImpl.Data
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
}
