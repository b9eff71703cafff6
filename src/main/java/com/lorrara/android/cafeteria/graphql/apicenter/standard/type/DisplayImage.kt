/*
 * Holds the schema object type DisplayImage as one shared ObjectType, named exactly as in the
 * schema.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

/**
 * 展示圖片
 */
public class DisplayImage {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "DisplayImage").build()
  }
}
