/*
 * Holds the schema object type BorderSize as one ObjectType that selections can reference.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

public class BorderSize {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "BorderSize").build()
  }
}
