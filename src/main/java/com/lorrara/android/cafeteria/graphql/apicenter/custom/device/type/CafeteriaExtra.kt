/*
 * Exposes the CafeteriaExtra schema object type for use in field selections.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class CafeteriaExtra {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CafeteriaExtra").build()
  }
}
