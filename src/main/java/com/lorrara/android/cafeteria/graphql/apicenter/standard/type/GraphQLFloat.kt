/*
 * Pairs the schema scalar Float with kotlin.Double, since GraphQL Float values are double
 * precision.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      name = "Float",
      className = "kotlin.Double"
    )
  }
}
