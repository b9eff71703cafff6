/*
 * Finds an order dish matching a caller-supplied predicate in the tagged cart section, resolving
 * and searching the section while the cart mutex is held.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import kotlinx.coroutines.sync.withLock

internal class FindOrderDishByPredicateAction(
    private val cartSectionTag: String,
    private val cartImpl: CartImpl,
    private val predicate: (CartOrderProduct) -> Boolean
) {
    suspend operator fun invoke(): Result<CartOrderProduct?> {
        val actionName = "findOrderDishOrNull: in $cartSectionTag by predicate"
        cartImpl.mcLogger.i(actionName)
        // A success holding null means no dish matched; exceptions are logged under the action
        // name and returned as a failure.
        return runCatching {
            cartImpl.cartMutex.withLock {
                cartImpl.findCartSectionByTag(cartSectionTag).findOrderDishOrNull(predicate)
            }
        }.onFailure { cartImpl.mcLogger.e(it, actionName) }
    }
}
