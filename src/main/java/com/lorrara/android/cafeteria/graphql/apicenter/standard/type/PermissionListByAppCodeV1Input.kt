/*
 * Input with a single required appCode string, written out by
 * PermissionListByAppCodeV1Input_InputAdapter.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

data class PermissionListByAppCodeV1Input(
  val appCode: String,
)
