/*
 * Draws one refund record, picked by index from the order's refund records; the index must lie
 * within that list.
 */
package com.lorrara.mctmobile.ui.shop.order.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lorrara.mctmobile.datastore.data.api.OrderHistoryDetail

internal class OrderAmountRefundItem(
    private val orderDetail: OrderHistoryDetail
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        RefundRecordItem(orderDetail.refundRecords[index])
    }
}
