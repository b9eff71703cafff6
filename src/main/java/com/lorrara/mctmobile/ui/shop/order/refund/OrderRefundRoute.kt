/*
 * Builds the order refund screen: a header tri-state checkbox that selects or clears the
 * unrefunded products, a scrolling list of product rows, and a confirm button that asks for a
 * refund of the selection. All state lives in OrderRefundViewModel. The route reads productList
 * and orderDetail from it and sends every selection change back through switchAllSelected or
 * switchItemSelect, so the header, rows and button are recomputed from productList.value.
 * RefundProductItem draws one row, and countText and priceText choose weighed or per-unit text for
 * it.
 */
package com.lorrara.mctmobile.ui.shop.order.refund

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText
import com.lorrara.android.cafeteria.utils.extension.text.asScaleText
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.datastore.data.api.OrderTypeHistory
import com.lorrara.mctmobile.datastore.data.api.Product
import com.lorrara.mctmobile.datastore.data.api.ProductRefundItem
import com.lorrara.mctmobile.ui.common.CenterTopAppBar
import com.lorrara.mctmobile.ui.common.InteractiveAreaButton
import com.lorrara.mctmobile.ui.common.InteractiveAreaButtonDefault
import com.lorrara.mctmobile.ui.common.MCTCheckbox
import com.lorrara.mctmobile.ui.common.MCTScreen
import com.lorrara.mctmobile.ui.common.MCTTriStateCheckbox
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme
import kotlinx.coroutines.launch

@Composable
fun OrderRefundRoute(
    onBack: () -> Unit,
    onPaymentSuccess: () -> Unit,
    owner: LifecycleOwner = LocalLifecycleOwner.current
) {
    val viewModel = hiltViewModel<OrderRefundViewModel>()
    // remember keeps the object first returned by viewModel.productList across recompositions, so
    // the screen follows changes to its value, not a replacement of the property itself.
    val productList = remember { viewModel.productList }
    val orderDetail = viewModel.orderDetail
    // The callback is remembered against onPaymentSuccess and owner, so a new lambda is built only
    // when one of them changes. The launch runs in the owner's lifecycle coroutine scope, which is
    // cancelled when that lifecycle is destroyed.
    MCTScreen(model = viewModel, successCallBack = remember(onPaymentSuccess, owner) {
        {
            owner.lifecycle.coroutineScope.launch {
                onPaymentSuccess()
            }
        }
    }) {
        Column(modifier = Modifier.fillMaxSize()) {
            CenterTopAppBar(
                onBack = onBack,
                title = {
                    Text(text = stringResource(id = R.string.order_refund_title))
                }
            )
            Spacer(modifier = Modifier.height(36.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 22.dp, end = 32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val items = productList.value
                // Only unrefunded items count here, so refunded rows can never hold the header in
                // the Indeterminate state.
                val selectedItems = items.filter { it.selected && it.refunded.not() }
                val allItems = items.filter { it.refunded.not() }
                // On is tested before Off. With 3 unrefunded items and 2 selected, the state is
                // Indeterminate, and with 0 selected it is Off. If every item is refunded, both
                // lists are empty and 0 == 0 yields On.
                val state = when {
                    selectedItems.size == allItems.size -> ToggleableState.On
                    selectedItems.isEmpty() -> ToggleableState.Off
                    else -> ToggleableState.Indeterminate
                }
                // A tap in the On state clears the selection, and a tap in the Off or
                // Indeterminate state selects everything.
                MCTTriStateCheckbox(state = state, onSelectChanged = {
                    if (state == ToggleableState.On)
                        viewModel.switchAllSelected(false)
                    else
                        viewModel.switchAllSelected(true)
                })
                Text(
                    text = stringResource(id = R.string.refund_choose_all),
                    color = MCTComposeTheme.colors.onSurfaceMedium,
                    style = MCTComposeTheme.typography.titleMedium
                )
            }
            Divider(
                modifier = Modifier.padding(horizontal = 32.dp),
                color = MCTComposeTheme.colors.divider,
                thickness = 0.5.dp
            )
            // weight(1f) gives the list the height left over after the header row and the bottom
            // button, so the button stays at the bottom of the screen.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(start = 35.dp, end = 45.dp)
            ) {
                // The index is the item's position in productList, which switchItemSelect uses to
                // find the item.
                items(productList.value.size) { index ->
                    RefundProductItem(
                        item = productList.value[index],
                        history = orderDetail.merchantPosOrder.collectionMode,
                        onSelectChanged = { viewModel.switchItemSelect(index, productList.value[index], it) })
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(68.dp)
                    .background(MCTComposeTheme.colors.surface)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unlike the header count, this check does not exclude refunded items, so any item
                // with selected set enables the button.
                val enabled = productList.value.any {
                    it.selected
                }
                InteractiveAreaButton(
                    modifier = Modifier.fillMaxSize(),
                    status = MCTComposeTheme.interactiveAreas.trans,
                    onClick = { viewModel.refundByProduct() },
                    contentColor = InteractiveAreaButtonDefault.contentColor(MCTComposeTheme.colors.alert),
                    enabled = enabled
                ) {
                    Text(
                        text = stringResource(id = R.string.order_refund_confirm),
                    )
                }
            }
        }
    }
}

@Composable
fun RefundProductItem(
    item: ProductRefundItem,
    history: OrderTypeHistory,
    onSelectChanged: (Boolean) -> Unit
) {
    // The whole row is clickable and requests the opposite of the current selection.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Taps on refunded rows are ignored here, matching the disabled checkbox below.
                if (!item.refunded) {
                    onSelectChanged(item.selected.not())
                }
            }
    ) {
        val (checkbox, name, price, divider, count) = createRefs()
        // The checkbox is enabled only for unrefunded items, and its top is aligned with the price
        // text so it sits level with the first line of the price and count stack.
        MCTCheckbox(
            item.selected,
            { onSelectChanged(it) },
            Modifier.constrainAs(checkbox) {
                top.linkTo(price.top)
            },
            item.refunded.not()
        )
        // selected is tested before refunded, so an item with both flags set gets the selected
        // color, not the disabled one.
        val contentColor = when {
            item.selected -> {
                MCTComposeTheme.colors.onSurfaceMedium
            }

            item.refunded -> {
                MCTComposeTheme.colors.onBackgroundDisabled
            }

            else -> {
                MCTComposeTheme.colors.onBackgroundHigh
            }
        }
        // Material Text draws with LocalContentColor at LocalContentAlpha, so the alpha is
        // supplied from the chosen color itself to keep it from being dimmed a second time.
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalContentAlpha provides contentColor.alpha
        ) {
            Text(
                text = item.product.name.orEmpty(),
                modifier = Modifier.constrainAs(name) {
                    // Linking both top and bottom to the parent centres the name vertically in the
                    // row.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )
            Text(
                text = item.priceText(),
                modifier = Modifier.constrainAs(price) {
                    absoluteRight.linkTo(parent.absoluteRight)
                }
            )
            Text(
                text = item.countText(),
                modifier = Modifier.constrainAs(count) {
                    absoluteRight.linkTo(parent.absoluteRight)
                }
            )
            Divider(
                modifier = Modifier.constrainAs(divider) {
                    // The divider's top is tied to the parent's bottom, so it is drawn just below
                    // the row content.
                    top.linkTo(parent.bottom)
                },
                color = MCTComposeTheme.colors.divider
            )
        }
        // The packed vertical chain stacks price directly above count as one group, and both are
        // pinned to the right edge.
        createVerticalChain(price, count, chainStyle = ChainStyle.Packed)
    }
}

/**
 * Weighed dishes show product.count formatted by asScaleText in the kilogram string. Every other
 * product passes the fixed value 1, so its product.count is not shown.
 */
@Composable
fun ProductRefundItem.countText() =
    if (product.isWeightedDish()) {
        stringResource(id = R.string.product_count_kg, product.count.asScaleText())
    } else {
        stringResource(id = R.string.product_count, 1)
    }

/**
 * Weighed dishes show totalAmount and other products show unitPrice. For example, a non-weighed
 * product with unitPrice 1000 shows 1000 formatted by asPriceText.
 */
@Composable
fun ProductRefundItem.priceText() =
    if (product.isWeightedDish()) {
        product.totalAmount.asPriceText()
    } else {
        product.unitPrice.asPriceText()
    }

@Preview
@Composable
fun PreviewRefundProductItem() {
    val product = Product(
        identifier = "1000",
        count = 1,
        unitPrice = 1000
    )
    // The two booleans are passed by position after product, so their meaning follows the
    // parameter order of ProductRefundItem.
    val item = ProductRefundItem(product = product, true, true)
    val history = OrderTypeHistory.Dish
    RefundProductItem(item = item, history = history, onSelectChanged = {})
}
