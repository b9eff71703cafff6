/*
 * Selects a product group's own scalars, its items, and its optional constraint. Items and
 * constraint reuse other selection objects through fragments. This object initializes only after
 * ProductGroupItemFieldsSelections and GroupConstraintFieldsSelections have been read, since it
 * takes their __root lists into its own.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLBoolean
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLID
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLString
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupConstraint
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.ProductGroupItem

internal object ProductGroupFieldsSelections {
  /**
   * Wraps ProductGroupItemFieldsSelections.__root in a fragment on ProductGroupItem, so item
   * fields are listed in that object and not repeated here.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "ProductGroupItem",
      possibleTypes = listOf("ProductGroupItem")
    ).selections(ProductGroupItemFieldsSelections.__root).build()
  )

  /**
   * Reuses GroupConstraintFieldsSelections.__root through a fragment on GroupConstraint, which
   * pulls in the nested countConstraint max and min.
   */
  private val __constraint: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "GroupConstraint",
      possibleTypes = listOf("GroupConstraint")
    ).selections(GroupConstraintFieldsSelections.__root).build()
  )

  /**
   * Every field here is non-null except constraint, whose type lacks notNull(), so a group may
   * arrive without a constraint while its items list ([ProductGroupItem!]!) must always be
   * present.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAutoGenerate",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GroupType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "items",
      type = ProductGroupItem.type.notNull().list().notNull()
    ).selections(__items).build(),
    CompiledField.Builder(
      name = "constraint",
      type = GroupConstraint.type
    ).selections(__constraint).build()
  )
}
