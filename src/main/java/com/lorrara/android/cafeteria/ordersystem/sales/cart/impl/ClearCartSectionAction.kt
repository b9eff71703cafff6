/*
 * Empties the given cart section by delegating to its clear operation.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.CartSection

internal class ClearCartSectionAction {
    suspend operator fun invoke(section: CartSection) {
        section.clear()
    }
}
