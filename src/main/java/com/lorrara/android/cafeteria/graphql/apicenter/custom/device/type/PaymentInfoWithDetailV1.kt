/*
 * Declares the Apollo object type descriptor for the GraphQL type PaymentInfoWithDetailV1.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class PaymentInfoWithDetailV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder("PaymentInfoWithDetailV1").build()
  }
}
