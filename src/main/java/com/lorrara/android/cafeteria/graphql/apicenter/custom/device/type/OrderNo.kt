/*
 * Binds the OrderNo schema scalar to kotlin.String by class name, so adapters treat order numbers
 * as plain strings.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.CustomScalarType

class OrderNo {
  companion object {
    val type: CustomScalarType = CustomScalarType("OrderNo", "kotlin.String")
  }
}
