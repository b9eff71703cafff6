/*
 * Applies a requested count to a dish already in a cart section, then stores, removes or rejects
 * the updated dish depending on that count and a configured mode. The caller passes the section to
 * invoke, and this class takes no lock itself.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartOrderProductCountDownToZeroMode
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartOrderProductCountNotAllowDownToZeroException
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.CartSection

internal class ModifyOrderDishCountAction(
    private val cartOrderProduct: CartOrderProduct,
    private val newCount: Int,
    private val downToZeroMode: CartOrderProductCountDownToZeroMode
) {
    suspend operator fun invoke(section: CartSection) {
        // The section's current copy is fetched by uid and updated; if it is missing, error()
        // throws IllegalStateException.
        val currentDish = section.findOrderDishOrNull(cartOrderProduct.uid())
            ?: error("order dish of ${cartOrderProduct.uid()},${cartOrderProduct.name} not found")
        val nextDish = currentDish.updateCountBy(newCount)
        // This tests the requested count, not the count on nextDish: newCount 2 stores the dish,
        // while 0 or -1 goes to the mode.
        if (newCount > 0) {
            section.putOrderDish(nextDish)
        } else {
            // Count at or below zero: behaviour depends on the configured mode
            when (downToZeroMode) {
                CartOrderProductCountDownToZeroMode.RemoveCartOrderProduct -> {
                    section.removeOrderDish(nextDish)
                }
                CartOrderProductCountDownToZeroMode.AllowDownToZero -> {
                    section.putOrderDish(nextDish)
                }
                CartOrderProductCountDownToZeroMode.RaiseError -> {
                    throw CartOrderProductCountNotAllowDownToZeroException(cartOrderProduct)
                }
            }
        }
    }
}
