/*
 * Describes what the refreshTokenV1 mutation reads back: one non-null TokenV1 object whose
 * subfields come from the shared TokenV1Fields selection set. The operation variable input is
 * passed as the field's argument.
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

/**
 * 刷新 token
 */
internal object RefreshTokenV1MutationSelections {
  private val __refreshTokenV1 =
      listOf(CompiledFragment.Builder(
    typeCondition = "TokenV1",
    possibleTypes = listOf("TokenV1")
    ).selections(TokenV1FieldsSelections.__root).build())

  /**
   * CompiledVariable("input") refers to the variable by name, so the operation's declared variable
   * must be spelled input exactly.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "refreshTokenV1", type =
        TokenV1.type.notNull()
  ).arguments(listOf(CompiledArgument.Builder(
    name = "input", value = CompiledVariable("input")
  ).build())).selections(__refreshTokenV1).build())
}
