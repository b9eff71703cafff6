/*
 * Renders one row of a lazy refund list by reading the product at the given index from the shared
 * list state and passing it, along with the order's collection mode, to RefundProductItem.
 */
package com.lorrara.mctmobile.ui.shop.order.refund

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lorrara.mctmobile.datastore.data.api.OrderHistoryDetail
import com.lorrara.mctmobile.datastore.data.api.ProductRefundItem

class OrderRefundItemContent(
    private val orderDetail: OrderHistoryDetail,
    private val orderRefundViewModel: OrderRefundViewModel,
    private val productList: MutableState<List<ProductRefundItem>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = productList.value[index]
        RefundProductItem(
            item,
            orderDetail.merchantPosOrder.collectionMode
        ) { value ->
            orderRefundViewModel.switchItemSelect(index, productList.value[index], value)
        }
    }
}
