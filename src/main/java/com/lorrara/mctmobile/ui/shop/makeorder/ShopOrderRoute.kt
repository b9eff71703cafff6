/*
 * Renders the shop ordering screen and its building blocks. ShopOrderRoute reads the plan and
 * order mode from ShopOrderViewModel and shows one of three screens: the out-of-service screen,
 * the order-mode picker or AmountOrderRoute. Fixed-amount messages from that view model are
 * collected in a LaunchedEffect and shown through one shared SnackbarHostState. That host's
 * confirm action first confirms the fixed amount and then calls confirmOrder. The other
 * composables are a title bar with an optional bill icon, a cart bottom bar, a cart row with plus
 * and minus buttons, and an amount input with a discount drop-down placed from the discount
 * button's root coordinates.
 */
package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.lorrara.android.cafeteria.ordersystem.orderdish.MenuInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.RestaurantInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.originUnitPrice
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.PriceInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier.CustomUidIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.price.createCartOrderDishByPrice
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.price.getOriginPriceInPriceOrder
import com.lorrara.android.cafeteria.truetime.nowInMillis
import com.lorrara.android.cafeteria.utils.TimeUtils
import com.lorrara.android.cafeteria.utils.extension.text.asDiscountText
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.common.rememberStateWithLifecycle
import com.lorrara.mctmobile.datastore.data.api.CustomDiscount
import com.lorrara.mctmobile.datastore.data.api.Plan
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.datastore.data.local.OrderMode
import com.lorrara.mctmobile.ui.LocalMCTrueTime
import com.lorrara.mctmobile.ui.common.AmountInput
import com.lorrara.mctmobile.ui.common.CenterTopAppBar
import com.lorrara.mctmobile.ui.common.DrawableParam
import com.lorrara.mctmobile.ui.common.DrawableWrapper
import com.lorrara.mctmobile.ui.common.InteractiveAreaButton
import com.lorrara.mctmobile.ui.common.InteractiveAreaButtonDefault
import com.lorrara.mctmobile.ui.common.MCTDropdownMenu
import com.lorrara.mctmobile.ui.common.MCTIcon
import com.lorrara.mctmobile.ui.common.MCTSnackActionBar
import com.lorrara.mctmobile.ui.common.MixedText
import com.lorrara.mctmobile.ui.common.RmbText
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme
import com.lorrara.mctmobile.ui.theme.MCTIcons

/**
 * Nothing is emitted, not even the snackbar bar, until planWithOrderMode has a non-null value.
 * After that, break or no-plan states take priority over the order mode.
 */
@Composable
fun ShopOrderRoute(
    onBack: () -> Unit,
    onBillClick: (Long) -> Unit,
    confirmOrder: () -> Unit,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    val orderViewModel: ShopOrderViewModel = hiltViewModel<ShopOrderViewModel>()
    // Choosing a mode goes through this separate view model. The screen leaves ChooseOrderMode
    // only once planWithOrderMode reports a non-null orderMode.
    val chooseOrderModeViewModel = hiltViewModel<ChooseOrderModeViewModel>()
    // Holds the latest plan-with-mode value. While it is null, the whole body below is skipped.
    val uiState = rememberStateWithLifecycle(orderViewModel.planWithOrderMode)
    val haveBillPermission = rememberStateWithLifecycle(orderViewModel.haveBillPermission)
    // One host shared by the message collector and MCTSnackActionBar, so messages shown by
    // ShowFixAmountMessage appear in the bar drawn at the bottom of this route.
    val scaffoldState = remember { SnackbarHostState() }

    // Keyed on lifecycleOwner, so collection restarts only if the owner changes. launchIn(this)
    // ties the collection to the effect's scope, which is cancelled when this composable leaves
    // composition.
    LaunchedEffect(lifecycleOwner) {
        orderViewModel.fixAmountDialogMessage
            .onEach {
                // Builds the message handler from the shared host state and view model, then
                // invokes it with each emitted message.
                ShowFixAmountMessage(
                    lifecycleOwner,
                    scaffoldState,
                    orderViewModel
                )(it)
            }
            .launchIn(this)
    }
    val planWithOrderMode = uiState.value
    if (planWithOrderMode != null) {
        // Checked before the order mode, so a stored mode cannot expose ordering while the shop is
        // on a break or has no plan.
        if (planWithOrderMode.plan.isBreak || planWithOrderMode.plan.isNoPlan) {
            OutOfService(
                currentPlan = planWithOrderMode.plan,
                orderViewModel.orderShop,
                haveBillPermission.value,
                onBillClick,
                onBack
            )
        } else {
            // A null mode means none has been chosen yet, so the user must pick one before any
            // amount screen is shown.
            when (planWithOrderMode.orderMode) {
                null -> {
                    ChooseOrderMode(
                        backClick = {
                            onBack()
                        }
                    ) {
                        chooseOrderModeViewModel.setOrderMode(it)
                    }
                }
                else -> {
                    AmountOrderRoute(
                        mode = planWithOrderMode.orderMode,
                        showBillIcon = haveBillPermission.value,
                        onBack = onBack,
                        onBillClick = onBillClick,
                        confirmOrder = confirmOrder
                    )
                }
            }
        }
        // Drawn in every non-null state. The confirm action reads fixAmount from the plan value
        // captured at this composition and passes it to confirmFixAmount before confirmOrder runs.
        MCTSnackActionBar(
            snackbarHostState = scaffoldState,
            onConfirmClick = {
                orderViewModel.confirmFixAmount(planWithOrderMode.fixAmount)
                confirmOrder()
            },
            values = PaddingValues(
                start = 16.dp,
                top = 72.dp,
                end = 16.dp,
            )
        )
    }
}

/**
 * Splits the space under the title bar into two equal halves separated by a divider. A tap
 * anywhere in the top half reports FixedAmount, and a tap anywhere in the bottom half reports
 * DynamicAmount.
 */
@Composable
internal fun ChooseOrderMode(
    backClick: () -> Unit,
    chooseOrderMode: (orderMode: OrderMode) -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MCTComposeTheme.colors.background,
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            /**
             * TopBar
             */
            AmountOrderTitleBar(backClick)
            // weight(1f) on both rows gives each the same share of the height left after the title
            // bar and divider.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .clickable {
                        chooseOrderMode(OrderMode.FixedAmount)
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DrawableWrapper(
                    drawableEnd = DrawableParam(R.drawable.ic_arrow, tint = MCTComposeTheme.colors.onBackgroundHigh)
                ) {
                    Text(
                        text = stringResource(R.string.order_mode_fix),
                        color = MCTComposeTheme.colors.onBackgroundHigh,
                        style = MCTComposeTheme.typography.titleLarge
                    )
                }
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                color = MCTComposeTheme.colors.divider,
                thickness = 0.5.dp
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(1f)
                    .clickable {
                        chooseOrderMode(OrderMode.DynamicAmount)
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DrawableWrapper(
                    drawableEnd = DrawableParam(R.drawable.ic_arrow, tint = MCTComposeTheme.colors.onBackgroundHigh)
                ) {
                    Text(
                        text = stringResource(R.string.order_mode_dynamic),
                        color = MCTComposeTheme.colors.onBackgroundHigh,
                        style = MCTComposeTheme.typography.titleLarge
                    )
                }
            }
        }
    }
}

/**
 * Chooses the title and tips before drawing. If isNoPlan is true, the title is the no-plan text
 * and the tip names the next plan's times, or falls back to the restart-tomorrow text when there
 * is no next plan. Otherwise the shop_closed title and the shop_restart_by_pos tip are used.
 * ShopOrderRoute calls this only for break or no-plan states, so in practice the else branch
 * covers breaks.
 */
@Composable
internal fun OutOfService(
    currentPlan: Plan,
    shop: Shop,
    showBillIcon: Boolean,
    onBillClick: (Long) -> Unit,
    onBack: () -> Unit
) {
    val title: String
    val tips: String
    if (currentPlan.isNoPlan) {
        // nextPlan decides between a dated tip and the generic fallback below.
        val nextPlan = currentPlan.nextPlan
        val tipsText = if (nextPlan != null) {
            // The current time comes from LocalMCTrueTime rather than the device clock. It is
            // passed with each from/to value, converted to Int, into TimeUtils.secondsToTime to
            // produce the displayed times.
            val nowInMillis = LocalMCTrueTime.current.nowInMillis()
            stringResource(
                id = R.string.shop_restart_time,
                TimeUtils.secondsToTime(nextPlan.from.toInt(), nowInMillis),
                nextPlan.plan,
                TimeUtils.secondsToTime(nextPlan.from.toInt(), nowInMillis),
                TimeUtils.secondsToTime(nextPlan.to.toInt(), nowInMillis)
            )
        } else {
            null
        }
        // tipsText is null only when nextPlan is null, so the restart-tomorrow text is used only
        // in that case.
        tips = tipsText ?: stringResource(id = R.string.shop_restart_tomorrow)
        title = stringResource(id = R.string.shop_no_plan)
    } else {
        tips = stringResource(id = R.string.shop_restart_by_pos)
        title = stringResource(id = R.string.shop_closed)
    }
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MCTComposeTheme.colors.background,
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            /**
             * TopBar
             */
            AmountOrderTitleBar(onBack = onBack, shop, showBillIcon, onBillClick)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val image = ImageVector.vectorResource(id = R.drawable.ic_shop_closed)
                val contentDescription = stringResource(id = R.string.image_desc_shop_closed_icon)
                Image(image, contentDescription)
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(top = 31.dp, bottom = 18.dp),
                    color = MCTComposeTheme.colors.onBackgroundHigh,
                    textAlign = TextAlign.Center,
                    style = MCTComposeTheme.typography.titleLarge
                )
                Text(
                    text = tips,
                    color = MCTComposeTheme.colors.onBackgroundHint,
                    textAlign = TextAlign.Center,
                    style = MCTComposeTheme.typography.bodyLarge
                )
            }
            // A fixed 100 dp row with bottom alignment keeps the closing hint pinned under the
            // centred message column.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = stringResource(id = R.string.shop_closed_tips),
                    modifier = Modifier
                        .padding(horizontal = 21.dp, vertical = 19.dp),
                    color = MCTComposeTheme.colors.onBackgroundHint,
                    textAlign = TextAlign.Center,
                    style = MCTComposeTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * The title slot is left empty. The bill icon appears only when showBillIcon is true, and a tap
 * does nothing unless shop, its id and onBillClick are all non-null. ChooseOrderMode passes only
 * onBack, so it never shows the icon.
 */
@Composable
internal fun AmountOrderTitleBar(
    onBack: () -> Unit,
    shop: Shop? = null,
    showBillIcon: Boolean = false,
    onBillClick: ((Long) -> Unit)? = null
) {
    CenterTopAppBar(
        onBack = onBack,
        title = { },
        actions = {
            if (showBillIcon) {
                IconButton(
                    onClick = {
                        shop?.id?.let {
                            onBillClick?.invoke(it)
                        }
                    }
                ) { MCTIcon(MCTIcons.Bill, stringResource(R.string.image_desc_bill)) }
            }
        }
    )
}

/**
 * Shows the cart count and total price on the left and the collection button on the right. The
 * button is enabled only when totalCount is above zero, so an empty cart cannot start collection.
 */
@Composable
internal fun DynamicAmountOrderBottom(cartInfo: CartInfo, onCollectionClick: () -> Unit) {
    Row(
        modifier = Modifier
            .background(MCTComposeTheme.colors.surface)
            .fillMaxWidth()
            .height(82.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val image = ImageVector.vectorResource(id = R.drawable.ic_cart)
        val contentDescription = stringResource(id = R.string.image_desc_cart_icon)
        Image(image, contentDescription)
        Text(
            modifier = Modifier.padding(start = 2 .dp, bottom = 2 .dp),
            text = stringResource(
                R.string.cart_count,
                cartInfo.totalCount
            ),
            color = MCTComposeTheme.colors.onSurfaceMedium,
            textAlign = TextAlign.Start,
            style = MCTComposeTheme.sonnetTypography.displaySmall
        )
        RmbText(
            text = cartInfo.priceInfo.totalPrice.asPriceText(),
            color = MCTComposeTheme.colors.onSurfaceMedium,
            modifier = Modifier.padding(start = 16 .dp, bottom = 2 .dp),
            style = MCTComposeTheme.sonnetTypography.displaySmall
        )
        // The weighted spacer takes all free width and pushes the collection button to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        InteractiveAreaButton(onClick = { onCollectionClick() },
            status = MCTComposeTheme.interactiveAreas.primary,
            modifier = Modifier
                .width(116.dp)
                .height(44.dp),
            enabled = cartInfo.totalCount > 0,
            shape = MCTComposeTheme.shapes.large,
            contentColor = InteractiveAreaButtonDefault.contentColor(MCTComposeTheme.colors.onSurfaceHigh)
        ) { Text(stringResource(R.string.collection)) }
    }
}

/**
 * Places the price at the top-left and the origin unit price at the bottom-left. The three 40 dp
 * buttons are chained from the right edge: increase sits at the parent end, count is anchored to
 * increase's start, and decrease is anchored to count's start. Moving one button means relinking
 * its neighbours.
 */
@Composable
internal fun CartItem(
    cartOrderProduct: CartOrderProduct,
    increaseDishClick: (CartOrderProduct) -> Unit,
    decreaseDishClick: (CartOrderProduct) -> Unit
) {
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .height(64.dp)
        .padding(horizontal = 32.dp)) {
        // One reference per constrained child. Each must be used by exactly one constrainAs below.
        val (price, originPrice,
            decrease, count, increase) = createRefs()
        RmbText(
            text = cartOrderProduct.getOriginPriceInPriceOrder().asPriceText(),
            color = MCTComposeTheme.colors.onBackgroundHigh,
            modifier = Modifier.constrainAs(price) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            },
            style = MCTComposeTheme.sonnetTypography.bodyLarge
        )
        RmbText(
            text = cartOrderProduct.originUnitPrice().asPriceText(),
            color = MCTComposeTheme.colors.primaryContainer,
            modifier = Modifier.constrainAs(originPrice) {
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            },
            style = MCTComposeTheme.sonnetTypography.bodyLarge
        )

        // Increase and decrease pass the whole CartOrderProduct back, so the caller decides how
        // the cart changes.
        InteractiveAreaButton(
            onClick = {
                increaseDishClick(cartOrderProduct)
            },
            status = MCTComposeTheme.interactiveAreas.dark,
            modifier = Modifier
                .width(40.dp)
                .height(40.dp)
                .constrainAs(increase) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
        ) { ComposableSingletonsShopOrderRouteKt.plusIcon(this) }
        // The middle button only displays the count through CartItemCount.
        InteractiveAreaButton(
            onClick = {
            },
            status = MCTComposeTheme.interactiveAreas.dark,
            modifier = Modifier
                .width(40.dp)
                .height(40.dp)
                .constrainAs(count) {
                    end.linkTo(increase.start)
                    centerVerticallyTo(parent)
                }
        ) { CartItemCount(cartOrderProduct) }
        InteractiveAreaButton(
            onClick = {
                decreaseDishClick(cartOrderProduct)

            },
            status = MCTComposeTheme.interactiveAreas.dark,
            modifier = Modifier
                .width(40.dp)
                .height(40.dp)
                .constrainAs(decrease) {
                    end.linkTo(count.start)
                    centerVerticallyTo(parent)
                }
        ) { ComposableSingletonsShopOrderRouteKt.minusIcon(this) }
    }
}


/**
 * The expanded flag is owned by the caller; this composable only reports open and close requests
 * through onExpandChanged. The discount button's root position is stored in offset and converted
 * from pixels to dp for the menu. Each menu row selects a discount and closes the menu.
 */
@Composable
internal fun DynamicEditSpace(
    inputPrice: String,
    customDiscountSettings: CustomDiscountSettings,
    selectCustomDiscount: (CustomDiscount) -> Unit,
    expanded: Boolean,
    onExpandChanged: (Boolean) -> Unit
) {
    // Root position of the discount button, used to place the drop-down menu
    var offset by remember { mutableStateOf(Offset.Zero) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .padding(start = 32.dp, end = 22.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weighted column takes the width the discount button does not use, so the amount
            // input grows to fill the row.
            AmountInput(inputPrice)
        }
        // With no current selection, no button is drawn, so the menu cannot be opened from this
        // row.
        customDiscountSettings.currentSelectDiscount?.let { customDiscount ->
            CustomDiscountButton(customDiscount,
                { onExpandChanged(true) },
                { offset = it.positionInRoot() })
        }

    }
    val density = LocalDensity.current
    // Dividing pixels by density gives dp, and 4 dp is added below. For example, a button at (300
    // px, 600 px) with density 2 gives x = 150 dp and y = 304 dp.
    MCTDropdownMenu(
        expanded = expanded,
        onDismissRequest = { onExpandChanged(false) },
        offset = DpOffset(
            x = (offset.x / density.density).dp,
            y = (offset.y / density.density + 4).dp
        )
    ) {
        // The index drives the last-row layout. With three entries, indices 0 and 1 get 9 dp
        // bottom padding and a divider, while index 2 gets 11 dp and no divider.
        customDiscountSettings.showDiscountList.forEachIndexed { index, customDiscount ->
            Row(
                modifier = Modifier
                    .width(98.dp)
                    .padding(horizontal = 9.dp)
                    .clickable {
                        // The menu is closed before the selection is reported, so the caller sees
                        // both changes in this order.
                        onExpandChanged(false)
                        selectCustomDiscount(customDiscount)
                    }
                    .padding(
                        top = 11.dp,
                        bottom = if (index == customDiscountSettings.showDiscountList.size - 1) {
                            11.dp
                        } else {
                            9.dp
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 16 dp box is always present, so the text stays aligned whether or not the
                // check icon is drawn.
                Box(modifier = Modifier.size(16.dp), contentAlignment = Alignment.Center) {
                    if (customDiscount.isSelect) {
                        Icon(
                            ImageVector.vectorResource(id = R.drawable.ic_discount),
                            null,
                            tint = MCTComposeTheme.colors.primary
                        )
                    }
                }
                MixedText(
                    text =
                    if (customDiscount.discount == 0) {
                        stringResource(R.string.dynamic_discount_none)
                    } else {
                        stringResource(
                            R.string.dynamic_discount,
                            customDiscount.discount.asDiscountText()
                        )
                    },
                    modifier = Modifier
                        .weight(1f),
                    style = MCTComposeTheme.typography.buttonSmall,
                    priceStyle = MCTComposeTheme.sonnetTypography.buttonSmall,
                    color = if (customDiscount.isSelect) {
                        MCTComposeTheme.colors.primary
                    } else {
                        MCTComposeTheme.colors.onBackgroundHigh
                    },
                )
                // A second fixed 16 dp slot on the right; it holds the arrow icon only for the
                // zero-discount entry.
                Box(modifier = Modifier.size(16.dp), contentAlignment = Alignment.Center) {
                    if (customDiscount.discount == 0) {
                        Icon(
                            ImageVector.vectorResource(id = R.drawable.ic_discount_arrow_down),
                            null,
                            tint = MCTComposeTheme.colors.onBackgroundHigh
                        )
                    }
                }
            }
            if (index != customDiscountSettings.showDiscountList.size - 1) {
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 9.dp),
                    color = MCTComposeTheme.colors.divider,
                    thickness = 0.5.dp
                )
            }
        }
    }
}

/**
 * A fixed 97 by 34 dp button holding a discount icon, a 45 dp label row and a down arrow. A tap
 * passes the given discount to onClick. onPositioned feeds the layout coordinates that
 * DynamicEditSpace uses to place its drop-down.
 */
@Composable
internal fun CustomDiscountButton(
    customDiscount: CustomDiscount,
    onClick: (customDiscount: CustomDiscount) -> Unit,
    onPositioned: ((LayoutCoordinates) -> Unit)? = null
) {
    InteractiveAreaButton(
        onClick = {
            onClick(customDiscount)
        },
        status = MCTComposeTheme.interactiveAreas.light,
        modifier = Modifier
            .width(97.dp)
            .height(34.dp)
            .onGloballyPositioned {
                // onGloballyPositioned runs again whenever the button's position changes, so the
                // stored menu offset follows layout moves.
                onPositioned?.invoke(it)
            },
        shape = MCTComposeTheme.shapes.large,
        contentColor = InteractiveAreaButtonDefault.contentColor(MCTComposeTheme.colors.primary)
    ) {
        Icon(
            ImageVector.vectorResource(id = R.drawable.ic_discount),
            stringResource(id = R.string.image_desc_discount_icon)
        )
        Row(
            modifier = Modifier
                .width(45.dp)
                .padding(3.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            MixedText(
                text =
                if (customDiscount.discount == 0) {
                    stringResource(R.string.dynamic_discount_none)
                } else {
                    stringResource(
                        R.string.dynamic_discount,
                        customDiscount.discount.asDiscountText()
                    )
                },
                style = MCTComposeTheme.typography.buttonSmall,
                priceStyle = MCTComposeTheme.sonnetTypography.buttonSmall,
            )
        }
        Icon(
            ImageVector.vectorResource(id = R.drawable.ic_discount_arrow_down),
            stringResource(id = R.string.image_desc_discount_icon),
            tint = MCTComposeTheme.colors.onBackgroundHigh
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewDynamicEditSpace() {
    // A collapsed preview with the input text "37.5", default discount settings and no-op
    // callbacks.
    DynamicEditSpace("37.5", CustomDiscountSettings(), {}, false, {})
}

@Preview(showBackground = true)
@Composable
fun PreviewCartItem() {
    // Builds one cart line from default menu and restaurant info so the price texts and the three
    // buttons can be previewed.
    CartItem(
        MenuInfo().createCartOrderDishByPrice(
            RestaurantInfo(),
            CustomUidIdentifier(), 1, "1", 1, 1
        ), {}, {}
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewOutOfService() {
    // Previews the closed screen with a default Shop and the bill icon enabled.
    OutOfService(Plan.generateNoPlan(54000,57600), Shop(), true, {},{})
}


@Preview(showBackground = true)
@Composable
fun PreviewDynamicAmountOrderBottom() {
    // With totalCount 6, the collection button appears enabled.
    DynamicAmountOrderBottom(CartInfo(totalCount = 6, unCorrectPriceInfo = PriceInfo(9880)), {})
}
