/*
 * Holds an Apollo ObjectType descriptor for OrderingDevice, built from its schema name alone.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class OrderingDevice {
  companion object {
    val type: ObjectType = ObjectType.Builder("OrderingDevice").build()
  }
}
