/*
 * Exposes the DisplayImage schema object type for use in field selections.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class DisplayImage {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DisplayImage").build()
  }
}
