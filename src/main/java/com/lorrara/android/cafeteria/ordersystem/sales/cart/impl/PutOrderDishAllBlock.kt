/*
 * Holds a batch of order dishes and, when invoked with a section, hands the whole batch to the
 * cart's internal put-all routine.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.CartSection

internal class PutOrderDishAllBlock(
    private val cartImpl: CartImpl,
    private val orderDishes: Iterable<CartOrderProduct>
) {

    suspend operator fun invoke(section: CartSection) {
        cartImpl.putOrderDishAllInternal(section, orderDishes)
    }
}
