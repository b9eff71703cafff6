/*
 * Holds the Apollo schema descriptor for the GraphQL object type RestaurantExtra.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

class RestaurantExtra {
  companion object {
    val type: ObjectType = ObjectType.Builder("RestaurantExtra").build()
  }
}
