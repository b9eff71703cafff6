/*
 * Declares the GraphQL custom scalar Price, whose values map to Kotlin Long.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.CustomScalarType

class Price {
  companion object {
    val type: CustomScalarType = CustomScalarType("Price", "kotlin.Long")
  }
}
