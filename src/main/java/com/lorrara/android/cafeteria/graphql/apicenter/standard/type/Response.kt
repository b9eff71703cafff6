/*
 * Holds the Apollo schema descriptor for the GraphQL object type Response.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

class Response {
  companion object {
    val type: ObjectType = ObjectType.Builder("Response").build()
  }
}
