/*
 * Lists the fields requested for a product group item's constraint, as Apollo compiled selections:
 * one required countConstraint object whose children are the two required integers max and min.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLInt
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MinMaxConstraint

internal object ProductGroupItemConstraintFieldsSelections {
  /**
   * Kept above __root because object properties initialise in declaration order and __root reads
   * this list when it is built.
   */
  private val __countConstraint: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "max",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "min",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "countConstraint",
      type = MinMaxConstraint.type.notNull()
    ).selections(__countConstraint).build()
  )
}
