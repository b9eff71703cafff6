/*
 * Holds the Apollo ObjectType for UserBasicInfoV1, built from its type name alone.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class UserBasicInfoV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder("UserBasicInfoV1").build()
  }
}
