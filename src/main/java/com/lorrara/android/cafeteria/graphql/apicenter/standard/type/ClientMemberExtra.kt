/*
 * Holds the schema object type ClientMemberExtra as one shared ObjectType, named exactly as in the
 * schema.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

/**
 * 客戶自定義字段
 */
public class ClientMemberExtra {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "ClientMemberExtra").build()
  }
}
