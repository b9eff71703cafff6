/*
 * Exposes the CafeteriaMerchantOrderListV1Response schema object type for use in field selections.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class CafeteriaMerchantOrderListV1Response {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CafeteriaMerchantOrderListV1Response").build()
  }
}
