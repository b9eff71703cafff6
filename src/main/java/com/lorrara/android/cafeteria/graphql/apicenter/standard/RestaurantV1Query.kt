/*
 * Models the RestaurantV1 query, which sends a RestaurantV1Input and reads back a single
 * restaurant with id, name, kind and status. The input is written by
 * RestaurantV1Query_VariablesAdapter, and the reply is parsed into Data by
 * RestaurantV1Query_ResponseAdapter. The result implements RestaurantV1Fields, so fragment-typed
 * code can accept it.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.RestaurantV1Query_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.RestaurantV1Query_VariablesAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.RestaurantV1Fields
import com.lorrara.android.cafeteria.graphql.apicenter.standard.selections.RestaurantV1QuerySelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantKind
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantStatus
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantV1Input

data class RestaurantV1Query(
  val input: RestaurantV1Input,
) : Query<RestaurantV1Query.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter is given this query object and writes from its input.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    RestaurantV1Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RestaurantV1Query_ResponseAdapter.Data.obj()

  /**
   * Pairs the schema's Query type with the RestaurantV1QuerySelections tree under the "data" root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.lorrara.android.cafeteria.graphql.apicenter.standard.type.Query.type
  )
  .selections(selections = RestaurantV1QuerySelections.__root)
  .build()

  data class Data(
    val restaurantV1: RestaurantV1
  ) : Query.Data {
    // All four fields are non-null. kind and status are typed as RestaurantKind and
    // RestaurantStatus, not as strings.
    data class RestaurantV1(
      override val id: String,
      override val name: String,
      override val kind: RestaurantKind,
      override val status: RestaurantStatus
    ) : RestaurantV1Fields
  }

  /**
   * OPERATION_DOCUMENT needs ${'$'} to put a literal $ before input, because Kotlin would
   * otherwise treat it as a template.
   */
  companion object {
    /**
     * The constant id() reports, the same for every RestaurantV1Query.
     */
    const val OPERATION_ID: String =
        "981dc7919593320830b114be56548fd223937d4c6091c06efeb7fa1819a4fdde"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query RestaurantV1(${'$'}input: RestaurantV1Input!) { restaurantV1(input: ${'$'}input) { ...RestaurantV1Fields } } fragment RestaurantV1Fields on RestaurantV1 { id name kind status }"

    const val OPERATION_NAME: String = "RestaurantV1"
  }
}
