/*
 * Selection set for the account-info query. The non-null accountInfoV1 field selects only
 * userInfo, which may be null, and userInfo selects non-null name and realName strings.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.AccountInfoV1
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.GraphQLString
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.UserInfoV1

internal object AccountInfoV1QuerySelections {
  /**
   * Declared before the lists that use it, since object properties initialise in textual order.
   */
  private val __userInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "realName",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __accountInfoV1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userInfo",
      type = UserInfoV1.type
    ).selections(__userInfo).build()
  )

  /**
   * accountInfoV1 takes no arguments, unlike the roots of the login mutations.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accountInfoV1",
      type = AccountInfoV1.type.notNull()
    ).selections(__accountInfoV1).build()
  )
}
