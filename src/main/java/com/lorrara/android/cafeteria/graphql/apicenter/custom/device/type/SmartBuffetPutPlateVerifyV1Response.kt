/*
 * Holds a single ObjectType descriptor for the schema type named
 * SmartBuffetPutPlateVerifyV1Response, built on first use.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class SmartBuffetPutPlateVerifyV1Response {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SmartBuffetPutPlateVerifyV1Response").build()
  }
}
