/*
 * Selection list for the share-session fragment: a non-null sessionId string and a non-null
 * expireAt float, the two keys that ShareSessionV1FieldsImpl_ResponseAdapter reads.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.GraphQLFloat
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.GraphQLString

internal object ShareSessionV1FieldsSelections {
  /**
   * Used as the selections of ShareSessionV1FieldsImpl.rootField().
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sessionId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "expireAt",
      type = GraphQLFloat.type.notNull()
    ).build()
  )
}
