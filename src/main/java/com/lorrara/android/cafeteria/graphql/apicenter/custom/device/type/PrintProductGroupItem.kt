/*
 * Declares the Apollo object type descriptor for the GraphQL type PrintProductGroupItem.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class PrintProductGroupItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("PrintProductGroupItem").build()
  }
}
