/*
 * Holds the Apollo schema descriptor for the GraphQL object type RefreshTokenV1.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

class RefreshTokenV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder("RefreshTokenV1").build()
  }
}
