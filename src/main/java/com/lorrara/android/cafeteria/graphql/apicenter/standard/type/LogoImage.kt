/*
 * Holds the Apollo schema descriptor for the GraphQL object type LogoImage.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.ObjectType

class LogoImage {
  companion object {
    val type: ObjectType = ObjectType.Builder("LogoImage").build()
  }
}
