/*
 * Exposes the DeviceInfo schema object type for use in field selections.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class DeviceInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DeviceInfo").build()
  }
}
