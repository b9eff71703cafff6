package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.Optional

/**
 * 更新打印机基础设置；未传的字段保持不变
 */
data class UpdatePrinterBasicSettingsV1Input(
  val printerId: String,
  val printCount: Optional<Int?> = Optional.Absent,
  val printSize: Optional<PrintSizeType?> = Optional.Absent,
)
