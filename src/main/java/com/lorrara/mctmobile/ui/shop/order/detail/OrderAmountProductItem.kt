/*
 * Draws one product row, picked by index from the order's POS product list, together with the
 * order's collection mode; an index outside that list throws.
 */
package com.lorrara.mctmobile.ui.shop.order.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lorrara.mctmobile.datastore.data.api.OrderHistoryDetail

internal class OrderAmountProductItem(
    private val orderDetail: OrderHistoryDetail
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        OrderProductItem(orderDetail.merchantPosProducts[index], orderDetail.merchantPosOrder.collectionMode)
    }
}
