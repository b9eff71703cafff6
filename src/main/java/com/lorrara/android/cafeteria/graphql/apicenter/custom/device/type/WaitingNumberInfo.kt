/*
 * Holds the Apollo ObjectType for WaitingNumberInfo, built from its type name alone.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class WaitingNumberInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("WaitingNumberInfo").build()
  }
}
