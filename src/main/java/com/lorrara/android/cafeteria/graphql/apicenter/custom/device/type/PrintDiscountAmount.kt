/*
 * Declares the Apollo object type descriptor for the GraphQL type PrintDiscountAmount.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class PrintDiscountAmount {
  companion object {
    val type: ObjectType = ObjectType.Builder("PrintDiscountAmount").build()
  }
}
