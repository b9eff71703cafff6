/*
 * Describes what the restaurantV1 query reads back: one non-null RestaurantV1 object whose
 * subfields are taken from the shared RestaurantV1Fields selection set. The field is selected with
 * the operation variable input as its argument.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.selections.RestaurantV1FieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantV1

internal object RestaurantV1QuerySelections {
  /**
   * Declared before __root because object properties initialize top to bottom, and __root reads
   * this list while it is being built.
   */
  private val __restaurantV1 =
      listOf(CompiledFragment.Builder(
    typeCondition = "RestaurantV1",
    possibleTypes = listOf("RestaurantV1")
    ).selections(RestaurantV1FieldsSelections.__root).build())

  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "restaurantV1", type =
        RestaurantV1.type.notNull()
  ).arguments(listOf(CompiledArgument.Builder(
    name = "input", value = CompiledVariable("input")
  ).build())).selections(__restaurantV1).build())
}
