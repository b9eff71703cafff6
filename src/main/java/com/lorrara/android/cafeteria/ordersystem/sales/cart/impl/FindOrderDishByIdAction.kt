/*
 * Looks up an order dish by id in the cart section named by a tag, holding the cart mutex during
 * the lookup, and returns the outcome as a Result.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import kotlinx.coroutines.sync.withLock

internal class FindOrderDishByIdAction(
    private val id: String,
    private val cartSectionTag: String,
    private val cartImpl: CartImpl
) {
    suspend operator fun invoke(): Result<CartOrderProduct?> {
        val actionName = "findOrderDishOrNull: $id in $cartSectionTag"
        cartImpl.mcLogger.i(actionName)
        // Any exception from locking or searching is logged under the same action name and
        // returned as a failure.
        return runCatching {
            cartImpl.cartMutex.withLock {
                cartImpl.findCartSectionByTag(cartSectionTag).findOrderDishOrNull(id)
            }
        }.onFailure { cartImpl.mcLogger.e(it, actionName) }
    }
}
