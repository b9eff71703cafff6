/*
 * Holds a single ObjectType descriptor for the schema type named ProductSaleKind.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class ProductSaleKind {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductSaleKind").build()
  }
}
