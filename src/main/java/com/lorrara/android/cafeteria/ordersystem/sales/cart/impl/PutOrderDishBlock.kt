/*
 * Adds one order dish to a section without a position: the cart's auto-add-cart step runs, the
 * dish is adjusted for the section tag, and the adjusted dish is put.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.CartSection

internal class PutOrderDishBlock(
    private val cartImpl: CartImpl,
    private val cartSectionTag: String,
    private val orderDish: CartOrderProduct
) {

    suspend operator fun invoke(section: CartSection) {
        section.putOrderDish(
            cartImpl.modifyCurrentOrderDishByAutoAddCart(
                cartImpl.operateAutoAddCart(),
                cartSectionTag,
                orderDish
            )
        )
    }
}
