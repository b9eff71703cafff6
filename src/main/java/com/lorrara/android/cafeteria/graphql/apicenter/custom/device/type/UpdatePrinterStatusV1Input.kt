package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

/**
 * 更新打印机状态
 */
data class UpdatePrinterStatusV1Input(
  val printerId: String,
  val status: PrinterStatus,
)
