/*
 * Removes every order dish in a section that matches the stored predicate; what counts as a match
 * is decided entirely by the caller.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.CartSection

internal class RemoveAllBlock(
    private val predicate: (CartOrderProduct) -> Boolean
) {

    suspend operator fun invoke(section: CartSection) {
        section.removeAll(predicate)
    }
}
