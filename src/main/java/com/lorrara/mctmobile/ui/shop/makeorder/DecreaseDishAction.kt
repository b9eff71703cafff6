/*
 * Binds one cart product to a decrease callback, giving a no-argument action that passes that
 * product on every call.
 */
package com.lorrara.mctmobile.ui.shop.makeorder

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

class DecreaseDishAction(
    private val decreaseDishClick: (CartOrderProduct) -> Unit,
    private val cartOrderProduct: CartOrderProduct
) : () -> Unit {
    override fun invoke() {
        decreaseDishClick(cartOrderProduct)
    }
}
