package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.Optional

/**
 * 更新打印机信息；未传的字段保持不变
 */
data class UpdatePrinterInfoV1Input(
  val printerId: String,
  val name: Optional<String?> = Optional.Absent,
  val connectionMethod: Optional<PrinterConnectionMethod?> = Optional.Absent,
)
