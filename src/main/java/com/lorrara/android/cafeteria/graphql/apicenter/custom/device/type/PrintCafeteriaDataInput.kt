package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.Optional

/**
 * 食堂业务的打印模板查询条件
 */
data class PrintCafeteriaDataInput(
  val cafeteriaId: String,
  val restaurantId: Optional<String?> = Optional.Absent,
)
