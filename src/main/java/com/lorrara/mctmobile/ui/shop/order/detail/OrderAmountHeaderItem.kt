/*
 * Draws the amount block of an order detail: a 36 dp gap on top, the order's amount passed to
 * OrderAmount, then a thin divider in the theme's divider color.
 */
package com.lorrara.mctmobile.ui.shop.order.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lorrara.mctmobile.datastore.data.api.OrderHistoryDetail
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

internal class OrderAmountHeaderItem(
    private val orderDetail: OrderHistoryDetail
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(36.dp))

        OrderAmount(orderDetail.orderAmount)

        // With a 0.5 dp thickness and no start indent, the line runs the full width of the item.
        Divider(
            color = MCTComposeTheme.colors.divider,
            thickness = 0.5.dp,
            startIndent = 0.dp
        )
    }
}
