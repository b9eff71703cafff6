package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

/**
 * 外卖业务的打印模板查询条件
 */
data class PrintTakeawayDataInput(
  val merchantId: String,
)
