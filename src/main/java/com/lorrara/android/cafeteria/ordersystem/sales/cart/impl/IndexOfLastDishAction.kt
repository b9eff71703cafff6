/*
 * Returns the index of the last dish matching a predicate in the tagged cart section, computed
 * under the cart mutex and wrapped in a Result.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import kotlinx.coroutines.sync.withLock

internal class IndexOfLastDishAction(
    private val cartSectionTag: String,
    private val cartImpl: CartImpl,
    private val predicate: (CartOrderProduct) -> Boolean
) {
    suspend operator fun invoke(): Result<Int> {
        val actionName = "indexOfLast: in $cartSectionTag by predicate"
        // Only failures are logged, using the action name as the message.
        return runCatching {
            cartImpl.cartMutex.withLock {
                cartImpl.findCartSectionByTag(cartSectionTag).indexOfLast(predicate)
            }
        }.onFailure { cartImpl.mcLogger.e(it, actionName) }
    }
}
