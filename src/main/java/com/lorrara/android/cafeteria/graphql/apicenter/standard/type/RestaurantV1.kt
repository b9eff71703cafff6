/*
 * Holds the Apollo schema descriptor for the GraphQL object type RestaurantV1.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

class RestaurantV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder("RestaurantV1").build()
  }
}
