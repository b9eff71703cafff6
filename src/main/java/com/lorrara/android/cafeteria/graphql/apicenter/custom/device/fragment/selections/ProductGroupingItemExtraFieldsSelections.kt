/*
 * Lists the two fields requested for a product grouping item's extra data: a required barCode
 * string and a quantityDesc string that may be null because it lacks notNull().
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLString

internal object ProductGroupingItemExtraFieldsSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "barCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "quantityDesc",
      type = GraphQLString.type
    ).build()
  )
}
