/*
 * Holds one selected item's ID and how many of it were chosen within a group.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

data class OrderProductGroupItemInput(
  val itemId: String,
  val count: Int,
)
