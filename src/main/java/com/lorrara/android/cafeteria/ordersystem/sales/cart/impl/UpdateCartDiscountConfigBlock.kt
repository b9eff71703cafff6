/*
 * Applies a new discount configuration to the cart: it logs the configuration, runs the cart-info
 * update inside the cart's mutexUpdateCart, and wraps the returned cart info as a success.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartDiscountConfig
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo

import kotlinx.coroutines.CoroutineScope

internal class UpdateCartDiscountConfigBlock(
    private val cartDiscountConfig: CartDiscountConfig,
    private val cartImpl: CartImpl,
) {

    suspend operator fun invoke(scope: CoroutineScope): Result<CartInfo> {
        cartImpl.mcLogger.i("updateCartDiscountConfig: $cartDiscountConfig")
        val cartInfo = cartImpl.mutexUpdateCart { updateCartDiscountConfigCartInfo(cartImpl, cartDiscountConfig) }
        // Exceptions thrown by the update propagate to the caller rather than producing a failure
        // Result.
        return Result.success(cartInfo)
    }
}
