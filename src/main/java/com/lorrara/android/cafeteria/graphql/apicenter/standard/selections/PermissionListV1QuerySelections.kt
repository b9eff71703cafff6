/*
 * Describes what the permissionListV1 query reads back. It has the same shape as the by-app-code
 * permission query and differs only in the root field name. The operation variable input is
 * forwarded as that field's argument.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.selections.PermissionV1FieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.PermissionV1

internal object PermissionListV1QuerySelections {
  /**
   * The fragment's type condition equals its only possible type, so its fields apply to every
   * element of the list.
   */
  private val __permissionListV1 =
      listOf(CompiledFragment.Builder(
    typeCondition = "PermissionV1",
    possibleTypes = listOf("PermissionV1")
    ).selections(PermissionV1FieldsSelections.__root).build())

  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "permissionListV1", type =
        PermissionV1.type.notNull().list().notNull()
  ).arguments(listOf(CompiledArgument.Builder(
    name = "input", value = CompiledVariable("input")
  ).build())).selections(__permissionListV1).build())
}
