/*
 * Declares the Apollo object type descriptor for the GraphQL type PrintExtraAmount.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class PrintExtraAmount {
  companion object {
    val type: ObjectType = ObjectType.Builder("PrintExtraAmount").build()
  }
}
