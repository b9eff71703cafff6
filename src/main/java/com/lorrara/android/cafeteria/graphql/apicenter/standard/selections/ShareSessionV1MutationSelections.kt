/*
 * Describes what the shareSessionV1 mutation reads back: one non-null ShareSessionV1 object whose
 * subfields come from the shared ShareSessionV1Fields selection set. The operation variable input
 * is forwarded as the field's single argument.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.selections.ShareSessionV1FieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.ShareSessionV1

/**
 * 分享操作
 */
internal object ShareSessionV1MutationSelections {
  private val __shareSessionV1 =
      listOf(CompiledFragment.Builder(
    typeCondition = "ShareSessionV1",
    possibleTypes = listOf("ShareSessionV1")
    ).selections(ShareSessionV1FieldsSelections.__root).build())

  /**
   * No alias is set, so this name is also the response key that the result is read from.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "shareSessionV1", type =
        ShareSessionV1.type.notNull()
  ).arguments(listOf(CompiledArgument.Builder(
    name = "input", value = CompiledVariable("input")
  ).build())).selections(__shareSessionV1).build())
}
