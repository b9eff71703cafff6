/*
 * Input for updating a product's stock; skus left as Optional.Absent is not sent with the request.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.Optional

data class UpdateProductInventoryInfoV1Input(
  val productId: String,
  val skus: Optional<List<UpdateProductSpecInventoryInfoV1Input>?> = Optional.Absent,
  val stock: Int,
  val stockOut: Boolean,
)
