/*
 * Holds the schema object type HeadImage as one ObjectType that selections can reference.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

/**
 * 頭像
 */
public class HeadImage {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "HeadImage").build()
  }
}
