package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartDiscountConfig

/**
 * Sets the discount the cart applies from its next calculation on. Call it inside
 * [CartImpl.mutexUpdateCart], which then publishes the recalculated cart.
 */
internal fun updateCartDiscountConfigCartInfo(cartImpl: CartImpl, cartDiscountConfig: CartDiscountConfig) {
    cartImpl._discountFlow.set(cartDiscountConfig)
}
