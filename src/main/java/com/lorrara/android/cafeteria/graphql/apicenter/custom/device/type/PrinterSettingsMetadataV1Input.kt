package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.Optional

/**
 * 打印机设置元数据的输入结构体
 */
data class PrinterSettingsMetadataV1Input(
  /**
   * 业务类型
   */
  val bizTypes: Optional<List<BizType>> = Optional.Absent,
  /**
   * 门店 ID
   */
  val restaurantId: String,
)
