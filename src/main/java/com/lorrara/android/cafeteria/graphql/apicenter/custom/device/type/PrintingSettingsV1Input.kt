package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.Optional

/**
 * 打印配置输入
 */
data class PrintingSettingsV1Input(
  val code: String,
  val `enable`: Boolean,
  /**
   * 是否按厨房过滤
   */
  val enableFilterByKitchen: Boolean,
  /**
   * 打印规格设置
   */
  val specs: Optional<List<PrintingSpecSettingsV1Input>> = Optional.Absent,
)
