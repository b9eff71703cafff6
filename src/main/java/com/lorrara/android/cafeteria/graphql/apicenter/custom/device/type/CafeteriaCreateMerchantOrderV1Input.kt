package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

/**
 * 商户下单
 * @param id 食堂 ID
 * @param discount 整单折扣（百分比），-1 表示不打折
 */
data class CafeteriaCreateMerchantOrderV1Input(
  val id: String,
  val discount: Int,
  val orderProducts: List<OrderProductInput>,
  val orderType: OrderType,
)
