/*
 * Holds the Apollo schema descriptor for the GraphQL object type ShareSessionV1.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

class ShareSessionV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder("ShareSessionV1").build()
  }
}
