package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

/**
 * 下单菜品所选的规格组及组内选项
 */
data class OrderProductGroupInput(
  val groupId: String,
  val items: List<OrderProductGroupItemInput>,
)
