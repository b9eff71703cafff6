/*
 * Exposes the Apollo ObjectType descriptor named WechatUserInfoV1 for schema lookups.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

class WechatUserInfoV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "WechatUserInfoV1").build()
  }
}
