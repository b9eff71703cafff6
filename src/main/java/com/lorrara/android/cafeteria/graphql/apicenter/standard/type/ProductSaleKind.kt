/*
 * Holds the Apollo schema descriptor for the GraphQL object type ProductSaleKind.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

class ProductSaleKind {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductSaleKind").build()
  }
}
