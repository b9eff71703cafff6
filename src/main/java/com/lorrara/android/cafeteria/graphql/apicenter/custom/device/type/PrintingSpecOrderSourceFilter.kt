/*
 * Holds only the PrintingSpecOrderSourceFilter ObjectType descriptor, built by name alone, and
 * declares no fields.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

/**
 * 订单来源过滤设置
 */
class PrintingSpecOrderSourceFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PrintingSpecOrderSourceFilter").build()
  }
}
