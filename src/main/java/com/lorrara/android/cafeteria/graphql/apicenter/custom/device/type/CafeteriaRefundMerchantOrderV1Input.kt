/*
 * Carries the arguments of a refund request. refundProducts defaults to Optional.Absent, so it is
 * omitted unless set, which differs from an explicit null list.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.Optional

data class CafeteriaRefundMerchantOrderV1Input(
  val isAllRefund: Boolean,
  val merchantId: String,
  val orderNo: String,
  val refundProducts: Optional<List<RefundOrderProductInfoV1Input?>?> = Optional.Absent,
  val userOrderNo: String,
)
