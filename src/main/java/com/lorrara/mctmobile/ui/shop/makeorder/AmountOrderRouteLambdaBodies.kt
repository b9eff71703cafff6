/*
 * Rebuilds the two amount-order screens from arguments captured earlier and composes them on a
 * given Composer. Each public function receives the screen's arguments, with some callbacks typed
 * only as Function1<*, *>, plus a composer and change flags. It restores the callback types by
 * unchecked casts and calls the screen through runComposable. runComposable invokes the content as
 * a (Composer, Int) function with the lowest flag bit set, then returns Unit as Object. The
 * composer must not be null: checkNotNull throws IllegalStateException for null.
 */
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
    // Unit is handed back as an Object so that each body function returns a value of its declared
    // type.
    return Unit as Object
}

/**
 * Recomposes [FixAmountOrderScreen] with the arguments [FixAmountOrderScreenLambda] captured, in the
 * screen's parameter order.
 */
@Suppress("UNCHECKED_CAST")
fun fixAmountOrderScreenLambdaBody(
    shop: Shop,
    inputNumber: String,
    showBillIcon: Boolean,
    onBack: () -> Unit,
    onBillClick: Function1<*, *>,
    onNumberOrPointClick: Function1<*, *>,
    onDeleteClick: () -> Unit,
    onSubmit: () -> Unit,
    model: MCTViewModel,
    onSwitchOrderMode: () -> Unit,
    changedFlags: Int,
    changedFlags1: Int,
    composer: Composer?,
    changed: Int
): Object = composer.runComposable(changedFlags) {
    // Only changedFlags reaches runComposable. The Function1 casts always succeed because of
    // erasure; a callback whose real parameter type differs fails only when the screen calls it,
    // with a ClassCastException inside that function.
    FixAmountOrderScreen(
        shop = shop,
        inputNumber = inputNumber,
        showBillIcon = showBillIcon,
        onBack = onBack,
        onBillClick = onBillClick as (Long) -> Unit,
        onNumberOrPointClick = onNumberOrPointClick as (String) -> Unit,
        onDeleteClick = onDeleteClick,
        onSubmit = onSubmit,
        model = model,
        onSwitchOrderMode = onSwitchOrderMode
    )
}

/**
 * Recomposes [DynamicAmountOrderScreen] with the arguments [DynamicAmountOrderScreenLambda] captured, in
 * the screen's parameter order.
 */
@Suppress("UNCHECKED_CAST")
fun dynamicAmountOrderScreenLambdaBody(
    shop: Shop,
    inputNumber: String,
    cartInfo: CartInfo,
    customDiscountSettings: CustomDiscountSettings,
    showBillIcon: Boolean,
    onBack: () -> Unit,
    onBillClick: Function1<*, *>,
    onNumberOrPointClick: Function1<*, *>,
    increaseDishClick: Function1<*, *>,
    decreaseDishClick: Function1<*, *>,
    selectCustomDiscount: Function1<*, *>,
    onDeleteClick: () -> Unit,
    onSubmit: () -> Unit,
    confirmOrder: () -> Unit,
    model: MCTViewModel,
    onSwitchOrderMode: () -> Unit,
    changedFlags: Int,
    changedFlags1: Int,
    changedFlags2: Int,
    composer: Composer?,
    changed: Int
): Object = composer.runComposable(changedFlags) {
    // The same pattern as the fixed-amount body, with three more typed callbacks restored for the
    // cart's dishes and discounts. Arguments are passed by name, so the call matches the screen's
    // parameters regardless of their order.
    DynamicAmountOrderScreen(
        shop = shop,
        inputNumber = inputNumber,
        cartInfo = cartInfo,
        customDiscountSettings = customDiscountSettings,
        showBillIcon = showBillIcon,
        onBack = onBack,
        onBillClick = onBillClick as (Long) -> Unit,
        onNumberOrPointClick = onNumberOrPointClick as (String) -> Unit,
        increaseDishClick = increaseDishClick as (CartOrderProduct) -> Unit,
        decreaseDishClick = decreaseDishClick as (CartOrderProduct) -> Unit,
        selectCustomDiscount = selectCustomDiscount as (CustomDiscount) -> Unit,
        onDeleteClick = onDeleteClick,
        onSubmit = onSubmit,
        confirmOrder = confirmOrder,
        model = model,
        onSwitchOrderMode = onSwitchOrderMode
    )
}
