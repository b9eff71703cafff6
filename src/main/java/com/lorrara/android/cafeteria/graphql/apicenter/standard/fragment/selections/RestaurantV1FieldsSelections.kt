/*
 * Selection list for the restaurant fragment, with all fields non-null: id as a GraphQL ID, name
 * as a string, and kind and status as enums. The same four names, in the same order, make up
 * RESPONSE_NAMES in RestaurantV1FieldsImpl_ResponseAdapter.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.GraphQLID
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.GraphQLString
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantKind
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantStatus

internal object RestaurantV1FieldsSelections {
  /**
   * id is typed GraphQLID here, but the response adapter reads and writes it with StringAdapter.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "kind",
      type = RestaurantKind.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = RestaurantStatus.type.notNull()
    ).build()
  )
}
