package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

/**
 * 规格（join item）库存
 */
data class UpdateProductSpecInventoryInfoV1Input(
  val joinItemId: String,
  val stock: Int,
  val stockOut: Boolean,
)
