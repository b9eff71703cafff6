/*
 * Holds the Apollo schema descriptor for the GraphQL object type UserExtra.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

class UserExtra {
  companion object {
    val type: ObjectType = ObjectType.Builder("UserExtra").build()
  }
}
