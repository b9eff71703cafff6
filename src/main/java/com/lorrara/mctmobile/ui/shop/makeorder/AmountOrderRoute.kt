/*
 * Builds the Compose screens for ordering by a typed amount, in a fixed mode and a dynamic mode.
 * AmountOrderRoute picks one route from the mode and gives it a callback that writes the other
 * mode through ChooseOrderModeViewModel. Each route gets its Hilt view model, caps input at the
 * same two-decimal maximum, and passes keypad and submit handlers into a screen composable. Both
 * screens share AmountOrderTitle, whose title opens a dropdown for switching mode, and both draw a
 * mask below the bar while a menu is open. The fixed screen confirms one amount from the keypad,
 * while the dynamic screen adds priced dishes to a cart list and confirms from its bottom bar.
 */
package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import com.lorrara.android.cafeteria.ordersystem.orderdish.MenuInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.RestaurantInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.PriceInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier.CustomUidIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.price.createCartOrderDishByPrice
import com.lorrara.android.cafeteria.utils.extension.isSunmi
import com.lorrara.android.cafeteria.utils.extension.text.asPrice
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.common.rememberStateWithLifecycle
import com.lorrara.mctmobile.datastore.data.api.CustomDiscount
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.datastore.data.local.OrderMode
import com.lorrara.mctmobile.ui.common.CenterTopAppBar
import com.lorrara.mctmobile.ui.common.DynamicAmountOrderViewModel
import com.lorrara.mctmobile.ui.common.FixAmountOrderViewModel
import com.lorrara.mctmobile.ui.common.InteractiveAreaButton
import com.lorrara.mctmobile.ui.common.MCTDropdownMenu
import com.lorrara.mctmobile.ui.common.MCTIcon
import com.lorrara.mctmobile.ui.common.MCTScreen
import com.lorrara.mctmobile.ui.common.MCTViewModel
import com.lorrara.mctmobile.ui.common.NumberBoard
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme
import com.lorrara.mctmobile.ui.theme.MCTIcons
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Dispatches on the mode it is given; it only shows the other route after the caller passes a
 * changed mode back in.
 */
@Composable
fun AmountOrderRoute(
    mode: OrderMode,
    showBillIcon: Boolean,
    onBack: () -> Unit,
    onBillClick: (Long) -> Unit,
    confirmOrder: () -> Unit,
) {
    val chooseOrderModeViewModel: ChooseOrderModeViewModel = hiltViewModel()
    // Always writes the opposite of the current mode. Example: with DynamicAmount it calls
    // setOrderMode(FixedAmount).
    val onSwitchOrderMode: () -> Unit = {
        chooseOrderModeViewModel.setOrderMode(if (mode == OrderMode.DynamicAmount) OrderMode.FixedAmount else OrderMode.DynamicAmount)
    }
    when (mode) {
        OrderMode.FixedAmount -> {
            FixAmountOrderRoute(
                showBillIcon = showBillIcon,
                onBack = onBack,
                onBillClick = onBillClick,
                confirmOrder = confirmOrder,
                onSwitchOrderMode = onSwitchOrderMode
            )
        }
        OrderMode.DynamicAmount -> {
            DynamicAmountOrderRoute(
                showBillIcon = showBillIcon,
                onBack = onBack,
                onBillClick = onBillClick,
                confirmOrder = confirmOrder,
                onSwitchOrderMode = onSwitchOrderMode
            )
        }
    }
}

/**
 * Holds no state of its own: whether the mode menu is open comes from chooseOrderModeExpand, and
 * every change goes back out through onExpandChanged.
 */
@Composable
fun AmountOrderTitle(
    orderMode: OrderMode,
    shop: Shop,
    showBillIcon: Boolean,
    onBack: () -> Unit,
    onBillClick: (Long) -> Unit,
    chooseOrderModeExpand: Boolean,
    onExpandChanged: (Boolean) -> Unit,
    onSwitchOrderMode: () -> Unit,
) {
    CenterTopAppBar(
        onBack = onBack,
        title = {
            InteractiveAreaButton(
                onClick = { onExpandChanged(!chooseOrderModeExpand) },
                status = MCTComposeTheme.interactiveAreas.trans
            ) {
                // AmountOrderTitleIcon returns content that is invoked here with the button's
                // content scope as its receiver.
                AmountOrderTitleIcon(
                    chooseOrderModeExpand = chooseOrderModeExpand,
                    orderMode = orderMode
                )(this)
            }
        },
        actions = {
            if (showBillIcon) {
                // Shown only when showBillIcon is true; the click passes the id of the shop given
                // to this title.
                IconButton(
                    content = { MCTIcon(imageVector = MCTIcons.Bill) },
                    onClick = { onBillClick(shop.id) }
                )
            }
        }
    )

    // Menu drops down from above the screen, covering the title bar area
    MCTDropdownMenu(
        expanded = chooseOrderModeExpand,
        onDismissRequest = { onExpandChanged(false) },
        modifier = Modifier.fillMaxWidth(),
        offset = DpOffset(
            x = 0.dp,
            y = -(LocalConfiguration.current.screenHeightDp + if (isSunmi()) 16 else 18).dp
        ),
        shadowYDp = 0.dp,
        backgroundColor = MCTComposeTheme.colors.surfaceBar,
        shape = MCTComposeTheme.shapes.none
    ) {
        // The row spans the full screen width and is 56 dp tall. Its click only switches the mode
        // and never calls onExpandChanged. The flag lives in each screen's remember, so it starts
        // collapsed when the other screen composes.
        Row(
            modifier = Modifier
                .width(LocalConfiguration.current.screenWidthDp.dp)
                .height(56.dp)
                .clickable { onSwitchOrderMode() },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The label always names the mode the row switches to. In DynamicAmount it shows the
            // fixed-mode string, and otherwise the dynamic one.
            Text(
                text = stringResource(
                    id = if (orderMode == OrderMode.DynamicAmount) R.string.order_mode_fix
                    else R.string.order_mode_dynamic
                ),
                style = MCTComposeTheme.typography.titleMedium,
                color = MCTComposeTheme.colors.onSurfaceMedium
            )
        }
    }
}

/**
 * Wires FixAmountOrderViewModel to the screen. Typing and deleting use the view model's default
 * editing calls, each bounded by maxInputNumber.
 */
@Composable
fun FixAmountOrderRoute(
    showBillIcon: Boolean,
    onBack: () -> Unit,
    onBillClick: (Long) -> Unit,
    confirmOrder: () -> Unit,
    onSwitchOrderMode: () -> Unit,
) {
    val fixAmountOrderViewModel = hiltViewModel<FixAmountOrderViewModel>()
    // remember keeps the reference read on first composition, and the current text is read through
    // .value each time the screen is built.
    val inputNumber = remember { fixAmountOrderViewModel.inputText }

    // The amount cap, scaled to two decimal places with truncation, which both the append and
    // delete handlers receive.
    val maxInputNumber = BigDecimal(99999.99).setScale(2, RoundingMode.DOWN)
    FixAmountOrderScreen(
        shop = fixAmountOrderViewModel.currentOrderShop(),
        inputNumber = inputNumber.value,
        showBillIcon = showBillIcon,
        onBack = onBack,
        onBillClick = onBillClick,
        onNumberOrPointClick = {
            fixAmountOrderViewModel.defaultAppendNumberOrPoint(it, maxInputNumber)
        },
        onDeleteClick = {
            fixAmountOrderViewModel.defaultDelete(maxInputNumber)
        },
        onSubmit = {
            if (inputNumber.value.asPrice() > 0) {
                // Runs only when the typed text converts to a price above 0, so a zero amount does
                // nothing. The view model confirms the amount before the navigation callback runs.
                fixAmountOrderViewModel.confirmFixAmount()
                confirmOrder()
            }
        },
        model = fixAmountOrderViewModel,
        onSwitchOrderMode = onSwitchOrderMode
    )
}

/**
 * Apart from the menu flag, all data and actions come from parameters. model is nullable so a
 * preview can render without a view model.
 */
@Composable
fun FixAmountOrderScreen(
    shop: Shop,
    inputNumber: String,
    showBillIcon: Boolean,
    onBack: () -> Unit,
    onBillClick: (Long) -> Unit,
    onNumberOrPointClick: (String) -> Unit,
    onDeleteClick: () -> Unit,
    onSubmit: () -> Unit,
    model: MCTViewModel? = null,
    onSwitchOrderMode: () -> Unit
) {
    // Local to this screen and starts collapsed. It is discarded when the screen leaves
    // composition, for example after a mode switch.
    val chooseOrderModeExpand = remember { mutableStateOf(false) }
    MCTScreen(
        model = model
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            AmountOrderTitle(
                orderMode = OrderMode.FixedAmount,
                shop = shop,
                showBillIcon = showBillIcon,
                onBack = onBack,
                onBillClick = onBillClick,
                chooseOrderModeExpand = chooseOrderModeExpand.value,
                onExpandChanged = { chooseOrderModeExpand.value = it },
                onSwitchOrderMode = onSwitchOrderMode
            )

            // weight(1f) gives the amount display all the height the number board leaves free.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Uses the hint colour while the text converts to a price of 0, and the
                // high-emphasis colour for any other amount.
                val textColor =
                    if (inputNumber.asPrice() == 0L) MCTComposeTheme.colors.onBackgroundHint
                    else MCTComposeTheme.colors.onSurfaceHigh
                Text(
                    text = inputNumber,
                    modifier = Modifier.align(Alignment.Center),
                    color = textColor,
                    style = MCTComposeTheme.sonnetTypography.displayLarge
                )
            }

            // Keypad presses go straight to the route's handlers; this screen does not edit the
            // text itself.
            NumberBoard(
                onNumberOrPointClick = onNumberOrPointClick,
                onDeleteClick = onDeleteClick,
                onSubmit = onSubmit
            )
        }

        // 遮罩
        if (chooseOrderModeExpand.value) {
            // The mask starts 56 dp below the top, the same height as the menu row, and dims
            // everything under it while the mode menu is open.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 56.dp)
                    .background(MCTComposeTheme.colors.backgroundMask)
            )
        }
    }
}

/**
 * Wires DynamicAmountOrderViewModel to the screen. Unlike the fixed route, submitting the keypad
 * adds a dish instead of confirming, and confirmOrder is reached from the bottom bar.
 */
@Composable
fun DynamicAmountOrderRoute(
    showBillIcon: Boolean,
    onBack: () -> Unit,
    onBillClick: (Long) -> Unit,
    confirmOrder: () -> Unit,
    onSwitchOrderMode: () -> Unit,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    val dynamicAmountOrderViewModel = hiltViewModel<DynamicAmountOrderViewModel>()
    val inputNumber = remember { dynamicAmountOrderViewModel.inputText }
    // Cart contents and discount settings are read from the view model's StateFlows, and each new
    // value rebuilds the screen.
    val cartInfo = rememberStateWithLifecycle(stateFlow = dynamicAmountOrderViewModel.cartInfo)
    val customDiscountSettings = rememberStateWithLifecycle(stateFlow = dynamicAmountOrderViewModel.customDiscountSettings)

    val maxInputNumber = BigDecimal(99999.99).setScale(2, RoundingMode.DOWN)
    // Keyed on the owner. The typed amount is reset to "0" when this route leaves composition or
    // the owner changes.
    DisposableEffect(owner) {
        // DisposableEffect needs a disposal result as its last expression, so this helper's return
        // value becomes the effect's onDispose handler.
        DynamicAmountOrderRouteDispose(dynamicAmountOrderViewModel)
    }

    // The editing handlers here use appendNumberOrPoint and delete, both bounded by
    // maxInputNumber, instead of the default variants used in fixed mode.
    DynamicAmountOrderScreen(
        shop = dynamicAmountOrderViewModel.currentOrderShop(),
        inputNumber = inputNumber.value,
        cartInfo = cartInfo.value,
        customDiscountSettings = customDiscountSettings.value,
        showBillIcon = showBillIcon,
        onBack = onBack,
        onBillClick = onBillClick,
        onNumberOrPointClick = {
            dynamicAmountOrderViewModel.appendNumberOrPoint(it, maxInputNumber)
        },
        increaseDishClick = { orderDish ->
            dynamicAmountOrderViewModel.increaseDish(orderDish)
        },
        decreaseDishClick = { orderDish ->
            dynamicAmountOrderViewModel.decreaseDish(orderDish)
        },
        selectCustomDiscount = {
            dynamicAmountOrderViewModel.selectCustomDiscount(it)
        },
        onDeleteClick = {
            dynamicAmountOrderViewModel.delete(maxInputNumber)
        },
        onSubmit = {
            dynamicAmountOrderViewModel.addDishPriceDish()
        },
        confirmOrder = confirmOrder,
        model = dynamicAmountOrderViewModel,
        onSwitchOrderMode = onSwitchOrderMode
    )
}

/**
 * Lays out the dish list, the amount editor and the keypad in one reversed list above a bottom
 * bar. The only state it holds is the two menu flags.
 */
@Composable
fun DynamicAmountOrderScreen(
    shop: Shop,
    inputNumber: String,
    cartInfo: CartInfo,
    customDiscountSettings: CustomDiscountSettings,
    showBillIcon: Boolean,
    onBack: () -> Unit,
    onBillClick: (Long) -> Unit,
    onNumberOrPointClick: (String) -> Unit,
    increaseDishClick: (CartOrderProduct) -> Unit,
    decreaseDishClick: (CartOrderProduct) -> Unit,
    selectCustomDiscount: (CustomDiscount) -> Unit,
    onDeleteClick: () -> Unit,
    onSubmit: () -> Unit,
    confirmOrder: () -> Unit,
    model: MCTViewModel? = null,
    onSwitchOrderMode: () -> Unit
) {
    // Tracks whether the discount menu is open; it is handed to DynamicAmountOrderItemEdit as the
    // state object, so that composable can both read and change it.
    val discountExpand = remember { mutableStateOf(false) }
    // The mask below is drawn when either this flag or discountExpand is true.
    val chooseOrderModeExpand = remember { mutableStateOf(false) }
    MCTScreen(
        model = model
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            AmountOrderTitle(
                orderMode = OrderMode.DynamicAmount,
                shop = shop,
                showBillIcon = showBillIcon,
                onBack = onBack,
                onBillClick = onBillClick,
                chooseOrderModeExpand = chooseOrderModeExpand.value,
                onExpandChanged = { chooseOrderModeExpand.value = it },
                onSwitchOrderMode = onSwitchOrderMode
            )

            // reverseLayout puts the first item at the bottom. Items therefore stack upward:
            // keypad, editor, input gap, dishes, then the top gap at the very top.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                reverseLayout = true,
            ) {
                // The keypad item is declared first, so it sits at the bottom of the list.
                item {
                    DynamicAmountOrderItemBoard(
                        onNumberOrPointClick = onNumberOrPointClick,
                        onDeleteClick = onDeleteClick,
                        inputNumber = inputNumber,
                        onSubmit = onSubmit
                    )(this)
                }
                // The amount editor and its discount selector sit directly above the keypad and
                // receive the same input text.
                item {
                    DynamicAmountOrderItemEdit(
                        inputNumber = inputNumber,
                        customDiscountSettings = customDiscountSettings,
                        selectCustomDiscount = selectCustomDiscount,
                        discountExpand = discountExpand
                    )(this)
                }
                // Separates the editor from the first dish row.
                item { DynamicAmountOrderInputGap() }
                // Sections are flattened in map iteration order, then reversed. Under
                // reverseLayout this shows the cart's first dish nearest the top, in the cart's
                // own order. Example: cart [A, B, C] becomes [C, B, A], which renders top to
                // bottom as A, B, C above the input gap.
                val dishList = cartInfo.dishBlankets.entries
                    .flatMap { it.value }
                    .reversed()
                // Each row is keyed by its dish uid so its state follows the dish when the cart
                // changes. Lazy list keys must be unique, so two dishes sharing a uid would fail.
                items(dishList.size, key = { dishList[it].uid() }) {
                    // Each row gets the whole list and its own index, and looks up its dish from
                    // them.
                    DynamicAmountOrderItems(
                        dishes = dishList,
                        increaseDishClick = increaseDishClick,
                        decreaseDishClick = decreaseDishClick
                    )(this, it)
                }
                // Declared last, so under reverseLayout it renders above all dish rows.
                item { DynamicAmountOrderTopGap() }
            }

            // Lives outside the LazyColumn, so it stays fixed below the list. Its click is the
            // route's confirmOrder.
            DynamicAmountOrderBottom(
                cartInfo = cartInfo,
                onCollectionClick = confirmOrder
            )
        }

        // 遮罩
        if (discountExpand.value || chooseOrderModeExpand.value) {
            // Covers the content below the 56 dp top area while either menu is open.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 56.dp)
                    .background(MCTComposeTheme.colors.backgroundMask)
            )
        }
    }
}

/**
 * Renders the dynamic screen with made-up data and no view model.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun PreviewDynamicAmountOrder() {
    val list = arrayListOf<CartOrderProduct>()
    // Builds ten dishes with origin prices 1 through 10, each with input amount "5" and count 5.
    for (i in 1L..10L) {
        list += MenuInfo().createCartOrderDishByPrice(
            restaurantInfo = RestaurantInfo(),
            identifier = CustomUidIdentifier(),
            originPrice = i,
            inputAmount = "5",
            count = 5
        )
    }
    // Puts all ten dishes in one section, so the list shows them in insertion order.
    val dishBlankets = mapOf("default_section" to list)
    // The 55 passed to PriceInfo equals 1 + 2 + … + 10, the sum of the ten origin prices. Passing
    // model as null renders the screen without any view model.
    DynamicAmountOrderScreen(
        shop = Shop(),
        inputNumber = "0",
        cartInfo = CartInfo(dishBlankets, 10, PriceInfo(55)),
        customDiscountSettings = CustomDiscountSettings(),
        showBillIcon = true,
        onBack = { },
        onBillClick = { },
        onNumberOrPointClick = { },
        increaseDishClick = { },
        decreaseDishClick = { },
        selectCustomDiscount = { },
        onDeleteClick = { },
        onSubmit = { },
        confirmOrder = { },
        model = null,
        onSwitchOrderMode = { }
    )
}
