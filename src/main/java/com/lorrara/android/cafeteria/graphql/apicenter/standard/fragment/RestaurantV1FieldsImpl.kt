/*
 * Describes the RestaurantV1Fields fragment to Apollo. Data holds the restaurant's id, name, kind
 * and status, and adapter() supplies RestaurantV1FieldsImpl_ResponseAdapter.Data wrapped in obj().
 * rootField() ties the RestaurantV1 type to the compiled selections under the name "data".
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.selections.RestaurantV1FieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantKind
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantStatus
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantV1

class RestaurantV1FieldsImpl : Fragment<RestaurantV1FieldsImpl.Data> {
  /**
   * With no state to compare, every instance equals any other instance of this class, and hashCode
   * uses the class hash to match.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This fragment doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = RestaurantV1FieldsImpl_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = RestaurantV1.type
  )
  .selections(selections = RestaurantV1FieldsSelections.__root)
  .build()

  /**
   * All four properties are non-null, matching the required fields of RestaurantV1Fields.
   */
  data class Data(
    override val id: String,
    override val name: String,
    override val kind: RestaurantKind,
    override val status: RestaurantStatus
  ) : RestaurantV1Fields, Fragment.Data
}
