/*
 * Describes the selection for the updatePrinterInfoV1 mutation: one required root field that takes
 * an input argument and returns a Response, of which only the required success boolean is
 * requested.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLBoolean
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.Response

internal object UpdatePrinterInfoV1MutationSelections {
  private val __updatePrinterInfoV1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The argument takes its value from the operation variable input, so nothing about the printer
   * is fixed in this selection.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updatePrinterInfoV1",
      type = Response.type.notNull()
    ).arguments(listOf(CompiledArgument.Builder(
      name = "input", value = CompiledVariable("input")
    ).build())).selections(__updatePrinterInfoV1).build()
  )
}
