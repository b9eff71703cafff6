/*
 * Holds the schema object type AccountInfoV1 as one shared ObjectType, named exactly as in the
 * schema.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

/**
 * 账号基础信息
 */
public class AccountInfoV1 {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "AccountInfoV1").build()
  }
}
