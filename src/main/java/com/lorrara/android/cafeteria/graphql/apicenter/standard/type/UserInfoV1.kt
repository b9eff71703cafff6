/*
 * Exposes the Apollo ObjectType descriptor named UserInfoV1 for schema lookups.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

class UserInfoV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "UserInfoV1").build()
  }
}
