/*
 * Describes the login-info selection set as compiled fields. The root selects the access token,
 * the refresh token and the account info, and each of these expands through a private list of its
 * subfields. Only userInfo is declared without notNull, so it is nullable, while every scalar and
 * every root field is required.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.AccessTokenV1
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.AccountInfoV1
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.GraphQLFloat
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.GraphQLString
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RefreshTokenV1
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.UserInfoV1

internal object LoginInfoV1FieldsSelections {
  /**
   * Object properties initialise in textual order, so these private lists must stay above __root,
   * which reads them; if they were moved below, __root would read them before they are set.
   */
  private val __accessToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "expireAt",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tokenType",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __refreshToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "expireAt",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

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

  /**
   * Account info selects only userInfo, whose name and realName come from the list above.
   */
  private val __accountInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userInfo",
      type = UserInfoV1.type
    ).selections(__userInfo).build()
  )

  /**
   * Top level of the selection: three non-null object fields, each with its subfield list attached
   * through selections().
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessToken",
      type = AccessTokenV1.type.notNull()
    ).selections(__accessToken).build(),
    CompiledField.Builder(
      name = "refreshToken",
      type = RefreshTokenV1.type.notNull()
    ).selections(__refreshToken).build(),
    CompiledField.Builder(
      name = "accountInfo",
      type = AccountInfoV1.type.notNull()
    ).selections(__accountInfo).build()
  )
}
