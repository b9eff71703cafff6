/*
 * Read-only shape of an item extra: a required bar code and an optional quantity description.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment


interface ProductGroupingItemExtraFields {
  val barCode: String
  val quantityDesc: String?
}
