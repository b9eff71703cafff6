/*
 * Exposes the CafeteriaChefReceipt3V1 schema object type for field selections.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class CafeteriaChefReceipt3V1 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CafeteriaChefReceipt3V1").build()
  }
}
