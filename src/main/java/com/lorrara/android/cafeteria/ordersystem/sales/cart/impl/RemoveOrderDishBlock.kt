/*
 * Removes one given order dish from the section it is invoked with; how the dish is matched is
 * left to the section.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.CartSection

internal class RemoveOrderDishBlock(private val orderDish: CartOrderProduct) {

    suspend operator fun invoke(section: CartSection) {
        section.removeOrderDish(orderDish)
    }
}
