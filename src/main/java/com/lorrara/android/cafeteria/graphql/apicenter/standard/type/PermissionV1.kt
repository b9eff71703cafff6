/*
 * Holds the Apollo schema descriptor for the GraphQL object type PermissionV1.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

class PermissionV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder("PermissionV1").build()
  }
}
