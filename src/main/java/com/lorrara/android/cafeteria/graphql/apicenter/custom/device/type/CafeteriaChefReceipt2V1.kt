/*
 * Exposes the CafeteriaChefReceipt2V1 schema object type for field selections.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class CafeteriaChefReceipt2V1 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CafeteriaChefReceipt2V1").build()
  }
}
