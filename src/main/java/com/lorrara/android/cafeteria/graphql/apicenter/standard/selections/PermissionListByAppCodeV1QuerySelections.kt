/*
 * Describes what the permissionListByAppCodeV1 query reads back: a non-null list of non-null
 * PermissionV1 objects. Each element is filled in from the shared PermissionV1Fields selection
 * set, and the operation variable input is forwarded as the field's argument.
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

internal object PermissionListByAppCodeV1QuerySelections {
  private val __permissionListByAppCodeV1 =
      listOf(CompiledFragment.Builder(
    typeCondition = "PermissionV1",
    possibleTypes = listOf("PermissionV1")
    ).selections(PermissionV1FieldsSelections.__root).build())

  /**
   * The wrappers apply from the inside out, so notNull().list().notNull() means [PermissionV1!]!.
   * Neither the list nor any of its elements may be null.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "permissionListByAppCodeV1", type =
        PermissionV1.type.notNull().list().notNull()
  ).arguments(listOf(CompiledArgument.Builder(
    name = "input", value = CompiledVariable("input")
  ).build())).selections(__permissionListByAppCodeV1).build())
}
