/*
 * Lists the twelve scalar fields requested for a product's properties, nine strings and three
 * booleans, each built with notNull(), so every one must be present and non-null in a response.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLBoolean
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLString

internal object ProductPropertiesFieldsSelections {
  /**
   * Unlike ProductGroupingItemExtraFieldsSelections, which reads quantityDesc as nullable, this
   * list requires quantityDesc to be non-null; barCode is required in both. None of these fields
   * has arguments or child selections, so each is read as a plain value.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "barCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "classification",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cookingMethod",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cuisineType",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ingredients",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isColdDish",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isHal",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isVegetarian",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "kitchen",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "kitchenId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "quantityDesc",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "taste",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
