/*
 * Declares the GraphQL object type CafeteriaMerchantReceiptV1 by name only, with no fields or
 * interfaces.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class CafeteriaMerchantReceiptV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "CafeteriaMerchantReceiptV1"
    ).build()
  }
}
