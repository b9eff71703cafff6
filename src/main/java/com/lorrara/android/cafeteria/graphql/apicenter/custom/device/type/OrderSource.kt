/*
 * Holds an Apollo ObjectType descriptor for OrderSource, built from its schema name alone.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class OrderSource {
  companion object {
    val type: ObjectType = ObjectType.Builder("OrderSource").build()
  }
}
