package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

/**
 * 按菜品退款时的退款菜品及数量
 */
data class RefundOrderProductInfoV1Input(
  val orderProductId: String,
  val count: Int,
)
