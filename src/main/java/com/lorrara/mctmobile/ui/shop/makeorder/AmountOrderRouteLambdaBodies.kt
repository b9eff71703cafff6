package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.mctmobile.datastore.data.api.CustomDiscount
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.ui.common.MCTViewModel

/**
 * Runs [content] on [composer] the way compiled code runs a composable lambda: as a function of the
 * composer and the changed flags, which is what a composable lambda is once compiled. The force
 * bit is set, so the content is not skipped.
 */
@Suppress("UNCHECKED_CAST")
private fun Composer?.runComposable(changed: Int, content: @Composable () -> Unit): Object {
    (content as (Composer, Int) -> Unit).invoke(checkNotNull(this), changed or 1)
    return Unit as Object
}

/**
 * Recomposes [FixAmountOrderScreen] with the arguments [AmountOrderRouteLambda2] captured, in the
 * screen's parameter order.
 */
@Suppress("UNCHECKED_CAST")
fun amountOrderRouteLambda2Body(
    shop: Shop,
    text: String,
    selected: Boolean,
    onBack: () -> Unit,
    onSelect: Function1<*, *>,
    onChange: Function1<*, *>,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    model: MCTViewModel,
    onRetry: () -> Unit,
    changedFlags: Int,
    changedFlags1: Int,
    composer: Composer?,
    someInteger: Int
): Object = composer.runComposable(changedFlags) {
    FixAmountOrderScreen(
        shop = shop,
        inputNumber = text,
        showBillIcon = selected,
        onBack = onBack,
        onBillClick = onSelect as (Long) -> Unit,
        onNumberOrPointClick = onChange as (String) -> Unit,
        onDeleteClick = onConfirm,
        onSubmit = onDismiss,
        model = model,
        onSwitchOrderMode = onRetry
    )
}

/**
 * Recomposes [DynamicAmountOrderScreen] with the arguments [AmountOrderRouteLambda20] captured, in
 * the screen's parameter order.
 */
@Suppress("UNCHECKED_CAST")
fun amountOrderRouteLambda20Body(
    shop: Shop,
    text: String,
    cartInfo: CartInfo,
    settings: CustomDiscountSettings,
    expanded: Boolean,
    onExpand: () -> Unit,
    onNumberClick: Function1<*, *>,
    onPointClick: Function1<*, *>,
    onDeleteClick: Function1<*, *>,
    onSubmitPrice: Function1<*, *>,
    onSelectDiscount: Function1<*, *>,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    onSubmit: () -> Unit,
    model: MCTViewModel,
    onRetry: () -> Unit,
    changedFlags: Int,
    changedFlags1: Int,
    changedFlags2: Int,
    composer: Composer?,
    someInteger: Int
): Object = composer.runComposable(changedFlags) {
    DynamicAmountOrderScreen(
        shop = shop,
        inputNumber = text,
        cartInfo = cartInfo,
        customDiscountSettings = settings,
        showBillIcon = expanded,
        onBack = onExpand,
        onBillClick = onNumberClick as (Long) -> Unit,
        onNumberOrPointClick = onPointClick as (String) -> Unit,
        increaseDishClick = onDeleteClick as (CartOrderProduct) -> Unit,
        decreaseDishClick = onSubmitPrice as (CartOrderProduct) -> Unit,
        selectCustomDiscount = onSelectDiscount as (CustomDiscount) -> Unit,
        onDeleteClick = onIncrease,
        onSubmit = onDecrease,
        confirmOrder = onSubmit,
        model = model,
        onSwitchOrderMode = onRetry
    )
}
