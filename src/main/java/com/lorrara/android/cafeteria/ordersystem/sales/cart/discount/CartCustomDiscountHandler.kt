package com.lorrara.android.cafeteria.ordersystem.sales.cart.discount

import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.originTotalPrice
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.specialTotalPrice
import com.lorrara.android.cafeteria.ordersystem.orderdish.hasSpecialPrice
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartDiscountConfig
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.price.applyDiscountOfPriceOrderDish

/**
 * 把整单折扣用到购物车信息上
 */
internal class CartCustomDiscountHandler {

    /**
     * In price mode every manually priced dish is rebuilt from its own origin price with the
     * discount, and the totals are summed again the way the sections sum them. The totals before
     * the discount stay in originTotalPrice / originSpecialPrice. Other dishes keep their prices.
     */
    fun applyDiscount(cartInfo: CartInfo, cartDiscountConfig: CartDiscountConfig): CartInfo {
        val discount = when (cartDiscountConfig) {
            is CartDiscountConfig.PriceMode -> cartDiscountConfig.discount
            CartDiscountConfig.None -> return cartInfo.copy(discountConfig = cartDiscountConfig)
        }
        val dishBlankets = cartInfo.dishBlankets.mapValues { (_, cartOrderProducts) ->
            cartOrderProducts.map { it.applyDiscountOfPriceOrderDish(discount) }
        }
        val cartOrderProducts = dishBlankets.values.flatten()
        val totalPrice = cartOrderProducts.sumOf { it.originTotalPrice() }
        val specialPrice = cartOrderProducts.takeIf { it.any { product -> product.hasSpecialPrice() } }
            ?.sumOf { it.specialTotalPrice() ?: it.originTotalPrice() }
        return cartInfo.copy(
            dishBlankets = dishBlankets,
            unCorrectPriceInfo = cartInfo.unCorrectPriceInfo.copy(
                totalPrice = totalPrice,
                specialPrice = specialPrice
            ),
            discountConfig = cartDiscountConfig
        )
    }
}
