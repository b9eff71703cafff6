/*
 * Selection list for the permission fragment: non-null code and name strings, plus a non-null
 * PermissionType enum field named type.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.GraphQLString
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.PermissionType

internal object PermissionV1FieldsSelections {
  /**
   * Every field is a scalar or an enum, so no nested lists are needed. Because the object is
   * internal, only code in this module can reference it.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = PermissionType.type.notNull()
    ).build()
  )
}
