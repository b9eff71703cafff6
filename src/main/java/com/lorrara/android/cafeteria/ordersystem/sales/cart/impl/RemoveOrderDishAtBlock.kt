/*
 * Removes the order dish at a fixed index from the section it is invoked with.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.CartSection

internal class RemoveOrderDishAtBlock(private val index: Int) {

    suspend operator fun invoke(section: CartSection) {
        section.removeOrderDishAt(index)
    }
}
