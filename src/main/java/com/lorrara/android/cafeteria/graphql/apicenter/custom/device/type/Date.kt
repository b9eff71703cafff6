/*
 * Declares the Date custom scalar mapped to kotlin.String, so its values are held as plain
 * strings.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.CustomScalarType

class Date {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Date",
      className = "kotlin.String"
    )
  }
}
