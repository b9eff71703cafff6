/*
 * Holds a single ObjectType descriptor for the schema type named SmartBuffetPickupRecordV1.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class SmartBuffetPickupRecordV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SmartBuffetPickupRecordV1").build()
  }
}
