/*
 * Shows a paged, pull-to-refresh list of past orders, grouped under sticky headers by each order's
 * time string. OrderHistoryRoute gets the paging flow from a Hilt-provided view model and collects
 * it with lifecycle awareness. Each time the list content is built, it scans the loaded items into
 * groups of indexes, then emits one header and its rows per group. OrderHistoryItem lays out one
 * order's pay time, amount, order number and an optional refunded label, and passes the order id
 * to its click callback. EmptyOrderHistory is handed to SwipeRefreshList as its empty content.
 */
package com.lorrara.mctmobile.ui.shop.order.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.lorrara.android.cafeteria.utils.TimeUtils
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.common.rememberFlowWithLifecycle
import com.lorrara.mctmobile.datastore.data.api.OrderHistory
import com.lorrara.mctmobile.datastore.data.api.OrderTypeHistory
import com.lorrara.mctmobile.ui.common.CenterTopAppBar
import com.lorrara.mctmobile.ui.common.MCTEmpty
import com.lorrara.mctmobile.ui.common.RmbText
import com.lorrara.mctmobile.ui.common.SwipeRefreshList
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme
import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderHistoryRoute(
    onBack: () -> Unit,
    onOrderListItemClick: (id: Long) -> Unit
) {
    val viewModel: OrderHistoryViewModel = hiltViewModel()
    // collectAsLazyPagingItems exposes what has loaded so far through itemCount, peek and indexed
    // get, which the grouping below relies on.
    val pagingLazyItem = rememberFlowWithLifecycle(viewModel.pagedList).collectAsLazyPagingItems()

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MCTComposeTheme.colors.background
    ) {
        Column(
            Modifier.fillMaxSize()
        ) {
            CenterTopAppBar(
                onBack = onBack,
                title = {
                    Text(text = stringResource(R.string.order_history))
                }
            )
            SwipeRefreshList(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                listPadding = PaddingValues(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 16.dp),
                collectAsLazyPagingItems = pagingLazyItem,
                emptyContent = {
                    EmptyOrderHistory()
                }
            ) {
                // The groups are rebuilt from scratch on every pass, so they always match the
                // items currently loaded rather than a cached snapshot.
                val itemCount = pagingLazyItem.itemCount
                // Item indexes grouped by consecutive time strings, in list order
                val groupedHistories = mutableMapOf<String, MutableList<Int>>()
                // A new group starts whenever an item's time string differs from the previous
                // loaded item's, so strings A, A, B give {A: [0, 1], B: [2]}.
                var currentTimeString: String? = null

                for (index in 0 until itemCount) {
                    // Paging's peek reads without triggering page loads, so scanning every index
                    // here does not fetch more data; null placeholders are skipped and belong to
                    // no group.
                    val orderHistory = pagingLazyItem.peek(index)
                    orderHistory?.let { orderHistory ->
                        if (currentTimeString == null || orderHistory.timeString != currentTimeString) {
                            currentTimeString = orderHistory.timeString
                            // Assigning a fresh list replaces any list already stored under the
                            // same key.
                            groupedHistories[currentTimeString] = mutableListOf()
                        }
                        currentTimeString?.let { groupedHistories[it] }?.add(index)
                    }
                }

                // mutableMapOf keeps insertion order, so headers appear in the same order as the
                // items.
                groupedHistories.forEach { (title, indexes) ->
                    stickyHeader(key = title) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(MCTComposeTheme.colors.background)
                                .padding(start = 16.dp, top = 10.dp, bottom = 8.dp),
                            text = title,
                            style = MCTComposeTheme.sonnetTypography.titleSmall,
                            color = MCTComposeTheme.colors.onBackgroundHint,
                        )
                    }
                    // The key pairs the title with the position inside its group, e.g. "A-0",
                    // "A-1", so row keys differ across groups. Rows use indexed get rather than
                    // peek, which lets paging see the position being shown and load further pages.
                    items(indexes.size, { index -> "$title-$index" }) { itemIndex ->
                        pagingLazyItem[indexes[itemIndex]]?.let { orderHistory ->
                            OrderHistoryItem(orderHistory) { onOrderListItemClick(it) }
                        }
                    }
                }
            }
        }
    }
}


@Composable
fun EmptyOrderHistory() {
    // Places the empty-state message horizontally centred, a fixed 209dp below the top of the list
    // area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 209.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        MCTEmpty(emptyText = stringResource(R.string.order_history_empty))
    }
}

@Composable
fun OrderHistoryItem(orderHistory: OrderHistory, onClick: (id: Long) -> Unit) {
    // The outer bottom padding sits outside the background, leaving an 8dp gap between cards. The
    // inner padding comes after clickable, so the whole card, padding included, is the touch
    // target.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .background(
                MCTComposeTheme.colors.surface,
                shape = MCTComposeTheme.shapes.small
            )
            .clickable { onClick(orderHistory.id) }
            .padding(start = 16.dp, top = 13.dp, end = 16.dp, bottom = 15.dp)
    ) {
        val (payTime, payAmount, orderNo, refund) = createRefs()
        Text(
            modifier = Modifier.constrainAs(payTime) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            text = TimeUtils.formatDayTime(orderHistory.paymentTime),
            style = MCTComposeTheme.sonnetTypography.bodyMedium,
            color = MCTComposeTheme.colors.onBackgroundHigh
        )

        // The amount is baseline-aligned with the pay time and starts 78dp from the card's start,
        // forming a fixed column whatever width the time text has.
        RmbText(
            asPriceText(orderHistory.paymentAmount),
            color = MCTComposeTheme.colors.onSurfaceMedium,
            modifier = Modifier.constrainAs(payAmount) {
                baseline.linkTo(payTime.baseline)
                start.linkTo(parent.start, 78.dp)
            },
            style = MCTComposeTheme.sonnetTypography.bodyMedium
        )

        Text(
            modifier = Modifier.constrainAs(orderNo) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            text = stringResource(R.string.order_no, orderHistory.orderNo),
            style = MCTComposeTheme.sonnetTypography.bodyMedium,
            color = MCTComposeTheme.colors.onBackgroundHigh
        )
        // Using abs means a negative refund amount also shows the label; only exactly zero hides
        // it, and the refund reference then stays unused.
        if (abs(orderHistory.refundAmount) > 0) {
            Text(
                modifier = Modifier.constrainAs(refund) {
                    top.linkTo(payAmount.bottom, 2.dp)
                    start.linkTo(payAmount.start)
                },
                text = stringResource(id = R.string.has_been_refund),
                style = MCTComposeTheme.typography.bodySmall,
                color = MCTComposeTheme.colors.alert
            )
        }
    }
}

@Preview
@Composable
fun PreviewOrderHistoryItem() {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        color = MCTComposeTheme.colors.background
    ) {
        // The refund amount is zero here, so the preview renders without the refunded label.
        OrderHistoryItem(
            OrderHistory(
                paymentAmount = 120L,
                refundAmount = 0L,
                id = 0,
                orderNo = "202110251220507650",
                cashierMethod = OrderTypeHistory.FixedPrice,
                paymentTime = 1635141673000L
            )
        ) {}
    }
}
