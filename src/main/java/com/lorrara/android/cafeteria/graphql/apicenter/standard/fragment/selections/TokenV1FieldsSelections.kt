/*
 * Selection set for the token fragment. The root selects non-null accessToken and refreshToken
 * objects, and each expands through a private list of non-null scalars.
 * TokenV1FieldsImpl.rootField() and both manager-login mutation selections reuse __root.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.AccessTokenV1
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.GraphQLFloat
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.GraphQLString
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RefreshTokenV1

internal object TokenV1FieldsSelections {
  /**
   * These private lists must stay above __root, because object properties initialise top to bottom
   * and __root reads them while it is being built.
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

  /**
   * The refresh token omits tokenType, matching the two-key RefreshToken adapter.
   */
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

  /**
   * Has the same shape as the first two fields of LoginInfoV1FieldsSelections.__root.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessToken",
      type = AccessTokenV1.type.notNull()
    ).selections(__accessToken).build(),
    CompiledField.Builder(
      name = "refreshToken",
      type = RefreshTokenV1.type.notNull()
    ).selections(__refreshToken).build()
  )
}
