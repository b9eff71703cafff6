/*
 * Replaces a section's dishes with a new batch by clearing the section and then re-adding through
 * the cart's put-all routine.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.CartSection

internal class ReplaceOrderDishAllBlock(
    private val cartImpl: CartImpl,
    private val orderDishes: Iterable<CartOrderProduct>
) {

    suspend operator fun invoke(section: CartSection) {
        // Emptiness must be read before clear(), because after clearing it would always be true.
        val isSectionEmpty = section.isEmpty()
        section.clear()
        cartImpl.putOrderDishAllInternal(section, orderDishes, isSectionEmpty)
    }
}
