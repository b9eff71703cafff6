/*
 * Turns one product into a single-section CartInfo and flattens a CartInfo's sections back into
 * product lists; an OrderProduct goes through a replaceable wrapping block first.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart

import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.originTotalPrice
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.specialTotalPrice
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

fun OrderProduct.toCartInfo(
    createCartOrderProductBlock: (OrderProduct) -> CartOrderProduct = {
        CartOrderProduct(it)
    }
): CartInfo {
    return createCartOrderProductBlock(this).toCartInfo()
}

fun CartOrderProduct.toCartInfo(): CartInfo {
    return CartInfo(
        dishBlankets = mapOf("default_section" to listOf(this)),
        totalCount = count,
        unCorrectPriceInfo = PriceInfo(
            originTotalPrice(), specialTotalPrice()
        )
    )
}

fun CartInfo.cartOrderDishes(): List<CartOrderProduct> {
    // Sections follow the map's iteration order, and products keep their list order within each
    // section.
    return dishBlankets.values.flatMap { it }
}

fun CartInfo.baseOrderDishes(): List<OrderProduct> {
    return cartOrderDishes().map { it.orderProduct }
}
