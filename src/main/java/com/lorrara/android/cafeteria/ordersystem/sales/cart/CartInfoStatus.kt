/*
 * Holds the three outcomes of checking the cart: blocked with a message, products needing
 * confirmation, or normal.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

/**
 * 购物车能否下单，见 [obtainStatus]
 */
sealed class CartInfoStatus {
    /** 有不可下单的商品 */
    data class Invalid(val message: String) : CartInfoStatus()

    /** 有需要用户确认变更（或已下架）的商品 */
    data class NeedToConfirm(val cartOrderProducts: List<CartOrderProduct>) : CartInfoStatus()

    /**
     * Nothing blocks the order.
     */
    data object Normal : CartInfoStatus()
}
