/*
 * Carries only a schema descriptor named PrinterModelIdentifier; the class itself declares no
 * fields or members.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

/**
 * 打印机型号 id 标识
 */
class PrinterModelIdentifier {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PrinterModelIdentifier").build()
  }
}
