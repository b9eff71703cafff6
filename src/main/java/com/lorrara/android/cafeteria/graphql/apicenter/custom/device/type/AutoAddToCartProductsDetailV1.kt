/*
 * Exposes the AutoAddToCartProductsDetailV1 schema object type for use in field selections.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class AutoAddToCartProductsDetailV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AutoAddToCartProductsDetailV1").build()
  }
}
