/*
 * Selection set for the card-login mutation: a single non-null field,
 * managerLoginByEmployeeCardV1. Its input argument comes from the operation variable named input,
 * and it spreads the TokenV1 fragment's fields.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.selections.TokenV1FieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.TokenV1

internal object ManagerLoginByEmployeeCardV1MutationSelections {
  /**
   * An inline fragment on TokenV1 whose only possible type is TokenV1, so the token fields apply
   * to every result of this field.
   */
  private val __managerLoginByEmployeeCardV1: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "TokenV1",
      possibleTypes = listOf("TokenV1")
    ).selections(TokenV1FieldsSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "managerLoginByEmployeeCardV1",
      type = TokenV1.type.notNull()
    ).arguments(listOf(CompiledArgument.Builder(
      name = "input", value = CompiledVariable("input")
    ).build())).selections(__managerLoginByEmployeeCardV1).build()
  )
}
