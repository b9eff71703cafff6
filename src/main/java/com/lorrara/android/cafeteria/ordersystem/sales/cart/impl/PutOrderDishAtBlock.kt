/*
 * Inserts one order dish at a fixed position in a section, after letting the cart adjust the dish
 * using the result of its auto-add-cart step.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.CartSection

internal class PutOrderDishAtBlock(
    private val cartImpl: CartImpl,
    private val cartSectionTag: String,
    private val orderDish: CartOrderProduct,
    private val index: Int
){

    suspend operator fun invoke(section: CartSection) {
        val currentOrderDish = cartImpl.modifyCurrentOrderDishByAutoAddCart(
            cartImpl.operateAutoAddCart(),
            cartSectionTag,
            orderDish
        )
        // The dish inserted is the adjusted one, not the constructor argument.
        section.putOrderDishAt(currentOrderDish, index)
    }
}
