/*
 * Draws the info block for the order's POS order and then adds a fixed 25 dp spacer, so whatever
 * follows in the list starts after that gap.
 */
package com.lorrara.mctmobile.ui.shop.order.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lorrara.mctmobile.datastore.data.api.OrderHistoryDetail

internal class OrderAmountInfoItem(
    private val orderDetail: OrderHistoryDetail
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        OrderInfo(orderDetail.merchantPosOrder)

        Spacer(modifier = Modifier.height(25.dp))
    }
}
