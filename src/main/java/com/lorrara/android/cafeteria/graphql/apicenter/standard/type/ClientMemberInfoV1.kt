/*
 * Holds the schema object type ClientMemberInfoV1 as one ObjectType that selections and parsers
 * can reference.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

/**
 * 客戶人員信息
 */
public class ClientMemberInfoV1 {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "ClientMemberInfoV1").build()
  }
}
