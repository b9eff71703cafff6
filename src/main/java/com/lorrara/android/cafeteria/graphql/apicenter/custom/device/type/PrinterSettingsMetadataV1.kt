/*
 * Holds just the ObjectType descriptor for PrinterSettingsMetadataV1, built from its name with no
 * other options.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

/**
 * 打印机设置元数据
 */
class PrinterSettingsMetadataV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PrinterSettingsMetadataV1").build()
  }
}
