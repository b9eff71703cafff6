/*
 * Raised under the RaiseError mode when a count change would reach zero or below. The exception
 * keeps the affected cart product.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

class CartOrderProductCountNotAllowDownToZeroException(
    val cartOrderProduct: CartOrderProduct
) : IllegalStateException("count of ${cartOrderProduct.name} is not allowed to go down to zero")
