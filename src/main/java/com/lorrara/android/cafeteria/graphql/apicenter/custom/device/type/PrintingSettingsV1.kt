/*
 * Holds just the PrintingSettingsV1 schema descriptor, built by name; the class declares no
 * instance data.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

/**
 * 打印配置
 */
class PrintingSettingsV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PrintingSettingsV1").build()
  }
}
