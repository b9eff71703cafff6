/*
 * Declares, as Apollo compiled selections, the fields read from a merchant-order creation
 * response: a non-null order number and a non-null payment mode, both leaves with no nested
 * selections.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderNo
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderPaymentMode

internal object CafeteriaCreateMerchantOrderV1ResponseFieldsSelections {
  /**
   * The list is built once, on first access to the object, and the same instance is handed to
   * every reader.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "orderNo",
      type = OrderNo.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "paymentMode",
      type = OrderPaymentMode.type.notNull()
    ).build()
  )
}
