package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

/**
 * 更新打印机的打印配置
 */
data class UpdatePrinterPrintingSettingsV1Input(
  val printerId: String,
  val printingSettings: List<PrintingSettingsV1Input>,
)
