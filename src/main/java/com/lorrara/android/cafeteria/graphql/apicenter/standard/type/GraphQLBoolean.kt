/*
 * Pairs the schema scalar Boolean with the Kotlin class kotlin.Boolean, which its values map to.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      name = "Boolean",
      className = "kotlin.Boolean"
    )
  }
}
