/*
 * Describes, as a tree of compiled selections, what the managerLoginByNamePwdWithAccountInfoV1
 * mutation reads back: one non-null LoginInfoV1 object whose subfields come from the shared
 * LoginInfoV1Fields selection set. The mutation's own variable named input is passed through as
 * the field's argument, so callers supply it when they run the mutation.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.selections.LoginInfoV1FieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.LoginInfoV1

internal object ManagerLoginByNamePwdWithAccountInfoV1MutationSelections {
  /**
   * Must stay above __root, because object properties initialize top to bottom. If it were moved
   * below, __root would be built with a null list.
   */
  private val __managerLoginByNamePwdWithAccountInfoV1 =
      listOf(CompiledFragment.Builder(
    typeCondition = "LoginInfoV1",
    possibleTypes = listOf("LoginInfoV1")
    ).selections(LoginInfoV1FieldsSelections.__root).build())

  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name =
        "managerLoginByNamePwdWithAccountInfoV1", type =
        LoginInfoV1.type.notNull()
  ).arguments(listOf(CompiledArgument.Builder(
    name = "input", value = CompiledVariable("input")
  ).build())).selections(__managerLoginByNamePwdWithAccountInfoV1).build())
}
