package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

/**
 * 打印规格设置输入
 */
data class PrintingSpecSettingsV1Input(
  val category: PrintingCategory,
  val `enable`: Boolean,
  val printCount: Int,
)
