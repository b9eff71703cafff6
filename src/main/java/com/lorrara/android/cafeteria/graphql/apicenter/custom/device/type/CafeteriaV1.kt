/*
 * Names the GraphQL object type CafeteriaV1 for the Apollo API, with no fields registered.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class CafeteriaV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "CafeteriaV1"
    ).build()
  }
}
