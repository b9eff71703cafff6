/*
 * Holds the schema object type AccessTokenV1 as one shared ObjectType that selections can
 * reference.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

public class AccessTokenV1 {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "AccessTokenV1").build()
  }
}
