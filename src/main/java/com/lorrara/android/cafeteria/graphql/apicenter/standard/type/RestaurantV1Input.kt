/*
 * Input carrying one required id string, serialised by RestaurantV1Input_InputAdapter.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

data class RestaurantV1Input(
  val id: String,
)
