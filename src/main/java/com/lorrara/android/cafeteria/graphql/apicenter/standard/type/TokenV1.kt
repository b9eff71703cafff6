/*
 * Holds the Apollo schema descriptor for the GraphQL object type TokenV1.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

class TokenV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder("TokenV1").build()
  }
}
