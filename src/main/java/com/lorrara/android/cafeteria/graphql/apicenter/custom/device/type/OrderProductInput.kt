package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.Optional

/**
 * 下单菜品
 * @param price 下单时的单价（分）
 * @param weight 称重菜品的重量，非称重菜品不传
 * @param joinItemIds 所选规格组合（join item）ID
 */
data class OrderProductInput(
  val productId: String,
  val restaurantId: String,
  val planId: String,
  val menuCalendarId: String,
  val count: Int,
  val weight: Optional<Int?> = Optional.Absent,
  val price: Long,
  val joinItemIds: List<String>,
  val groups: List<OrderProductGroupInput>,
)
