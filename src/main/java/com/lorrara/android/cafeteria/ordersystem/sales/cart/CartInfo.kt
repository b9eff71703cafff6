/*
 * Holds a cart's sectioned products, total count and discount config; priceInfo is the given
 * unCorrectPriceInfo with every negative price clamped to zero.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

data class CartInfo(
    val dishBlankets: Map<String, List<CartOrderProduct>> = emptyMap(),
    val totalCount: Int = 0,
    val unCorrectPriceInfo: PriceInfo = PriceInfo(),
    val discountConfig: CartDiscountConfig = CartDiscountConfig.default()
) {
    val priceInfo: PriceInfo = unCorrectPriceInfo.coerceAtLeastZero()
}
