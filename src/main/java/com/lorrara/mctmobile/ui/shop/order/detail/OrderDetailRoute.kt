/*
 * Renders the order history detail screen: a top bar, a scrolling list with the order amount,
 * products, refund records and order info, and a refund button at the bottom. OrderDetailRoute
 * reads the order detail as state from the Hilt-provided OrderDetailViewModel. Once that value is
 * non-null, it passes it to OrderAmountContent, which builds the LazyColumn from the smaller row
 * composables below. The same OrderHistoryDetail object flows down unchanged and goes back out
 * through onRefundClick, so the screen keeps no state beyond what the view model exposes. The
 * Product and OrderTypeHistory extensions turn raw fields into the strings shown in each row.
 */
package com.lorrara.mctmobile.ui.shop.order.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorrara.android.cafeteria.utils.OrderMethod
import com.lorrara.android.cafeteria.utils.TimeUtils
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText
import com.lorrara.android.cafeteria.utils.extension.text.asScaleText
import com.lorrara.android.cafeteria.utils.obtainOrderSourceRes
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.common.rememberStateWithLifecycle
import com.lorrara.mctmobile.datastore.data.api.OrderHistoryDetail
import com.lorrara.mctmobile.datastore.data.api.OrderInfo
import com.lorrara.mctmobile.datastore.data.api.OrderTypeHistory
import com.lorrara.mctmobile.datastore.data.api.Product
import com.lorrara.mctmobile.datastore.data.api.RefundRecord
import com.lorrara.mctmobile.ui.common.CenterTopAppBar
import com.lorrara.mctmobile.ui.common.InteractiveAreaButton
import com.lorrara.mctmobile.ui.common.InteractiveAreaButtonDefault
import com.lorrara.mctmobile.ui.common.MCTScreen
import com.lorrara.mctmobile.ui.common.MixedText
import com.lorrara.mctmobile.ui.common.RmbText
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme
import kotlin.math.abs

@Composable
fun OrderDetailRoute(onBack: () -> Unit, onRefundClick: (OrderHistoryDetail) -> Unit) {
    // hiltViewModel scopes the instance to the current navigation destination, so recomposition
    // reuses it, and the same instance is handed to MCTScreen.
    val viewModel = hiltViewModel<OrderDetailViewModel>()
    // Delegated with by, so each new value emitted by viewModel.orderDetail recomposes this route.
    val orderDetail by rememberStateWithLifecycle(viewModel.orderDetail)
    MCTScreen(viewModel) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CenterTopAppBar(
                onBack = onBack,
                title = {
                    Text(text = stringResource(R.string.order_history_detail))
                }
            )
            // While orderDetail is null, only the top app bar is drawn; neither the list nor the
            // refund button exists.
            orderDetail?.let {
                // OrderAmountContent takes weight inside this Column, so the list fills the space
                // between the app bar and the refund row, and the button stays pinned at the
                // bottom.
                OrderAmountContent(it)
                // The row is 56dp + 12dp = 68dp tall, and 12dp vertical padding is taken from the
                // top and from the bottom, so the full-size button inside gets 44dp of height.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp + 12.dp)
                        .background(MCTComposeTheme.colors.surface)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // refunding stays possible until the refunds cover the whole order amount
                    val enableRefund =
                        it.orderAmount != abs(it.refundRecords.sumOf { it.amount })
                    // abs makes the check independent of the sign the refund amounts carry. For
                    // example, an orderAmount of 2000 with refunds of -1000 and -1000 sums to
                    // -2000, abs gives 2000, which equals the amount, so the button is disabled.
                    // With no refund records the sum is 0, so any non-zero order can still be
                    // refunded.
                    InteractiveAreaButton(
                        status = MCTComposeTheme.interactiveAreas.trans,
                        contentColor = InteractiveAreaButtonDefault.contentColor(MCTComposeTheme.colors.alert),
                        modifier = Modifier.fillMaxSize(),
                        enabled = enableRefund,
                        onClick = {
                            onRefundClick(it)
                        },
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.order_refund),
                            color = LocalContentColor.current,
                            style = MCTComposeTheme.typography.titleMedium,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ColumnScope.OrderAmountContent(orderDetail: OrderHistoryDetail) {
    // weight(1f, true) is only available in ColumnScope, which is why this is a ColumnScope
    // extension; with fill set to true, the list takes exactly the height left over by its
    // siblings.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f, true)
            .padding(horizontal = 32.dp)
    ) {
        // Items are emitted in a fixed order: amount, product header, products, divider, an
        // optional refund section, then the order info header and the info block.
        item {
            OrderAmount(orderDetail.orderAmount)
        }

        // order detail head
        stickyHeader {
            // stickyHeader needs the ExperimentalFoundationApi opt-in; OrderInfoGroup paints the
            // background color, so rows scrolling under a pinned header are hidden.
            OrderInfoGroup(stringResource(R.string.order_product_title))
        }

        // order detail items
        items(
            count = orderDetail.merchantPosProducts.size,
            key = { orderDetail.merchantPosProducts[it].identifier }
        ) {
            // Keys come from identifier, so identifiers must be unique within merchantPosProducts,
            // because LazyColumn rejects duplicate keys. The order's collectionMode is passed
            // along as the orderType.
            OrderProductItem(orderDetail.merchantPosProducts[it], orderDetail.merchantPosOrder.collectionMode)
        }

        // line
        item {
            Line()
        }

        // refund record
        if (orderDetail.refundRecords.isNotEmpty()) {
            // The whole refund section, with its header and trailing divider, is emitted only when
            // there is at least one record, so no empty header appears.
            stickyHeader {
                OrderInfoGroup(stringResource(R.string.order_refund_record_title))
            }

            items(
                count = orderDetail.refundRecords.size,
                key = { "refundRecord_item_$it" }
            ) {
                // Refund keys are built from the list index, which keeps them unique but ties each
                // key to a position rather than to a particular record.
                RefundRecordItem(orderDetail.refundRecords[it])
            }

            // line
            item {
                Line()
            }
        }

        // order info head
        stickyHeader {
            OrderInfoGroup(stringResource(R.string.order_into_title))
        }

        // order info
        item {
            // The info block is fed from merchantPosOrder, the same object whose collectionMode is
            // passed to each product row.
            OrderInfo(orderDetail.merchantPosOrder)
        }
    }
}

@Composable
fun OrderAmount(amount: Int) {
    // The title is weighted to take the leftover width, which pushes the amount to the end. Bottom
    // alignment lines the smaller title up with the baseline area of the larger display-style
    // amount.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true),
            text = stringResource(R.string.order_amount_title),
            color = MCTComposeTheme.colors.onSurfaceMedium,
            style = MCTComposeTheme.typography.titleMedium,
            textAlign = TextAlign.Start,
        )
        // asPriceText formats the raw Int amount; the same formatter is used for refund amounts
        // and product prices.
        RmbText(
            text = amount.asPriceText(),
            color = MCTComposeTheme.colors.primary,
            style = MCTComposeTheme.sonnetTypography.displayMedium2,
            largeIcon = true
        )
    }
}

/**
 * The opaque background matters because this composable is used as a sticky header over scrolling
 * rows.
 */
@Composable
fun OrderInfoGroup(groupName: String) = Text(
    modifier = Modifier
        .fillMaxWidth()
        .background(MCTComposeTheme.colors.background)
        .padding(top = 16.dp, bottom = 12.dp),
    text = groupName,
    color = MCTComposeTheme.colors.onSurfaceMedium,
    style = MCTComposeTheme.typography.titleMedium,
    textAlign = TextAlign.Start,
)

/**
 * The title sits at the start. A non-null cellValue goes into a weighted inner Row aligned to the
 * end, so it is right-aligned in the remaining width. When cellValue is null, only the title and
 * content are laid out.
 */
@Composable
fun OrderInfoCell(
    cellTitle: String,
    cellValue: String? = null,
    content: @Composable () -> Unit = { }
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 13.5.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    Text(
        text = cellTitle,
        color = MCTComposeTheme.colors.onBackgroundHigh,
        style = MCTComposeTheme.typography.bodyLarge
    )
    cellValue?.let {
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            MixedText(
                text = it,
                color = MCTComposeTheme.colors.onBackgroundHigh,
                style = MCTComposeTheme.typography.bodyLarge,
                priceStyle = MCTComposeTheme.sonnetTypography.bodyMedium
            )
        }
    }
    // Row measures unweighted children before weighted ones, so content keeps its own width at the
    // far end, and the value row takes only what remains.
    content()
}

@Preview(name = "OrderHistoryContentCell")
@Composable
fun PreviewOrderHistoryContentCell() {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MCTComposeTheme.colors.background)
            .padding(42.dp),
        color = MCTComposeTheme.colors.background
    ) {
        Column {
            OrderAmount(2000)
            OrderInfoGroup("商品详情")
            OrderInfoGroup("退款记录")
        }
    }
}

@Preview(name = "OrderInfo")
@Composable
fun PreviewOrderInfo() {
    // Times are computed relative to now, so the preview always shows recent timestamps, with
    // payment 3 seconds after creation.
    val orderCreateTime = System.currentTimeMillis() - 20000
    val orderPaymentTime = System.currentTimeMillis() - 17000
    // The outer call is the OrderInfo composable and the inner one is the OrderInfo data
    // constructor; they share a name and are resolved by their arguments.
    OrderInfo(
        OrderInfo(
            orderNo = "43269690012924921",
            createTime = orderCreateTime,
            paymentTime = orderPaymentTime,
            collectionMode = OrderTypeHistory.FixedPrice,
            orderMethod = OrderMethod.MCT_MOBILE.value,
            maskedName = "130****0000"
        )
    )
}

/**
 * The 10dp start padding matches the start padding of refund rows, so both sections indent equally
 * under their headers.
 */
@Composable
fun OrderInfo(orderInfo: OrderInfo) = Column(
    modifier = Modifier.padding(start = 10.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Time fields go through TimeUtils.formatTime. The source label is a string resource chosen by
    // obtainOrderSourceRes from both orderMethod and embedding.
    OrderInfoCell(stringResource(R.string.order_no_title), orderInfo.orderNo)
    OrderInfoCell(stringResource(R.string.order_create_time_title), TimeUtils.formatTime(orderInfo.createTime))
    OrderInfoCell(stringResource(R.string.order_payment_time_title), TimeUtils.formatTime(orderInfo.paymentTime))
    OrderInfoCell(
        stringResource(R.string.order_source_title),
        stringResource(obtainOrderSourceRes(orderInfo.orderMethod, orderInfo.embedding))
    )
    OrderInfoCell(stringResource(R.string.order_mode_title), orderInfo.collectionMode.collectMethodToString())
    OrderInfoCell(stringResource(R.string.order_guest_name_title), orderInfo.maskedName)
}

@Preview(name = "RefundRecordItem")
@Composable
fun PreviewRefundItem() {
    val refundTime = System.currentTimeMillis() - 20000
    RefundRecordItem(
        RefundRecord(
            amount = 1000,
            refundTime = refundTime
        )
    )
}

@Composable
fun RefundRecordItem(refundRecord: RefundRecord) {
    // The formatted refund time is weighted to fill the row, which pushes the amount to the end in
    // the alert color.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 15.dp, bottom = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            text = TimeUtils.formatTime(refundRecord.refundTime),
            color = MCTComposeTheme.colors.onBackgroundHigh,
            style = MCTComposeTheme.sonnetTypography.bodyMedium
        )
        RmbText(
            text = refundRecord.amount.asPriceText(),
            color = MCTComposeTheme.colors.alert,
            style = MCTComposeTheme.sonnetTypography.bodyMedium,
            largeIcon = true
        )
    }
}

@Preview(name = "ProductItem")
@Composable
fun PreviewProductItem() {
    OrderProductItem(
        product = Product(
            identifier = "2000",
            totalAmount = 2,
            name = "10 元",
            count = 1
        ),
        orderType = OrderTypeHistory.Dish
    )
}

@Composable
fun OrderProductItem(product: Product, orderType: OrderTypeHistory) {
    // The layout places the name at the top start and the price at the bottom end. On the line
    // below the name, it places the refund label and, after it, the right-aligned count.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 13.5.dp, bottom = 13.5.dp)
    ) {
        val (
            productPrice,
            productName,
            productRefundNum,
            productCount
        ) = createRefs()

        // fully refunded products are shown in the disabled color
        val refundAllContentColor = if (product.refundCount == product.count) {
            // For example, count 3 with refundCount 3 selects the disabled color for the whole
            // row, while refundCount 2 keeps the high-emphasis color.
            MCTComposeTheme.colors.onBackgroundDisabled
        } else {
            MCTComposeTheme.colors.onBackgroundHigh
        }

        // Both the chosen color and its alpha are provided, so every text below that reads
        // LocalContentColor inherits the fully-refunded styling.
        CompositionLocalProvider(
            LocalContentColor provides refundAllContentColor,
            LocalContentAlpha provides refundAllContentColor.alpha
        ) {
            // product name
            Text(
                modifier = Modifier.constrainAs(productName) {
                    // The name stretches from the parent start to the price start, so long names
                    // wrap before reaching the price; bias 0 keeps it at the top.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(productCount.top, 8.dp)
                    end.linkTo(productPrice.start)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    linkTo(
                        top = parent.top,
                        bottom = parent.bottom,
                        bias = 0f
                    )
                },
                text = product.nameText(),
                color = LocalContentColor.current,
                style = MCTComposeTheme.typography.bodyLarge
            )
            // This nested provider overrides only the alpha, and only for the refund and count
            // texts; the name and the price keep the outer values.
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.medium
            ) {
                // product refund count
                Text(
                    modifier = Modifier.constrainAs(productRefundNum) {
                        // The refund label is pinned vertically to the count's top and bottom, so
                        // both sit on the same line, with the label on the left.
                        start.linkTo(parent.start)
                        end.linkTo(productCount.start)
                        top.linkTo(productCount.top)
                        bottom.linkTo(productCount.bottom)
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                    },
                    text = product.refundCountString(),
                    color = LocalContentColor.current,
                    style = MCTComposeTheme.sonnetTypography.titleSmall
                )
                // product count
                Text(
                    modifier = Modifier.constrainAs(productCount) {
                        // The count fills the space from 4dp after the refund label to the price's
                        // end at a fixed 22dp height. With bias 1 and End alignment, the text hugs
                        // the right edge.
                        start.linkTo(productRefundNum.end, margin = 4.dp)
                        end.linkTo(productPrice.end)
                        top.linkTo(productName.bottom, margin = 8.dp)
                        height = Dimension.value(22.dp)
                        width = Dimension.fillToConstraints
                        linkTo(
                            bias = 1f,
                            start = productRefundNum.end,
                            startMargin = 4.dp,
                            end = productPrice.end,
                            endMargin = 0.dp
                        )
                    },
                    text = product.countString(),
                    color = LocalContentColor.current,
                    style = MCTComposeTheme.sonnetTypography.titleSmall,
                    textAlign = TextAlign.End
                )
            }

            // product price
            Text(
                modifier = Modifier.constrainAs(productPrice) {
                    // The price keeps 8dp from the name and 16dp from the parent end. Vertical
                    // bias 1 places it at the bottom of the row, level with the count line.
                    start.linkTo(productName.end, margin = 8.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    linkTo(
                        top = parent.top,
                        bottom = parent.bottom,
                        topMargin = 0.dp,
                        bottomMargin = 0.dp,
                        bias = 1f
                    )
                    height = Dimension.wrapContent
                    width = Dimension.wrapContent
                },
                text = product.priceText(),
                color = LocalContentColor.current,
                style = MCTComposeTheme.typography.bodyLarge,
                textAlign = TextAlign.End
            )
        }

        // The packed vertical chain keeps the name and count stacked together instead of spreading
        // them over the row's height.
        createVerticalChain(productName, productCount, chainStyle = ChainStyle.Packed)
    }
}

/**
 * 获取点餐模式名称
 */
@Composable
fun OrderTypeHistory.collectMethodToString(): String = stringResource(
    when (this) {
        // Three known modes map to their own labels; any other OrderTypeHistory value falls
        // through to the unknown label instead of failing.
        OrderTypeHistory.Dish -> R.string.order_mode_dish
        OrderTypeHistory.FixedPrice -> R.string.order_mode_fix
        OrderTypeHistory.DynamicPrice -> R.string.order_mode_dynamic
        else -> R.string.order_mode_unknown
    }
)

@Composable
fun Product.nameText(): String = this.name

@Composable
fun Product.countString(): String {
    // Weighted dishes show the count through asScaleText with the kilogram resource; every other
    // product shows the plain integer count.
    return if (this.isWeightedDish()) {
        stringResource(R.string.product_count_kg, this.count.asScaleText())
    } else {
        stringResource(R.string.product_count, this.count.toString())
    }
}

@Composable
fun Product.refundCountString(): String {
    // Equal counts give the refund-all label. Any other value, including 0 when nothing was
    // refunded, is inserted as a number into the refund_count resource.
    return if (this.refundCount == this.count) {
        stringResource(R.string.refund_all)
    } else {
        stringResource(R.string.refund_count, this.refundCount.toString())
    }
}

@Composable
fun Product.priceText(): String {
    // The price column shows totalAmount through the same asPriceText formatter used for the order
    // amount.
    return this.totalAmount.asPriceText()
}
