/*
 * Builds and reprices cart products whose price was typed in by hand. createCartOrderDishByPrice
 * wraps a price-based order dish in a ManuallyPriceCartOrderProductType that keeps the typed
 * origin price and the raw input text. originPrice reads that price back, and
 * applyDiscountOfPriceOrderDish reuses it to rebuild the dish with a new discount. Products of any
 * other type have no originPrice, so they come back unchanged, and getOriginPriceInPriceOrder
 * falls back to the order product's unit price.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.price

import com.lorrara.android.cafeteria.ordersystem.orderdish.MenuInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.NO_DISCOUNT
import com.lorrara.android.cafeteria.ordersystem.orderdish.RestaurantInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.createOrderDishByPrice
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.originUnitPrice
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier.CartOrderProductIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.type.manually.ManuallyPriceCartOrderProductType

fun CartOrderProduct.getOriginPriceInPriceOrder(): Long =
    originPrice ?: orderProduct.originUnitPrice()

val CartOrderProduct.originPrice: Long?
    get() = (type as? ManuallyPriceCartOrderProductType)?.originPrice

fun MenuInfo.createCartOrderDishByPrice(
    restaurantInfo: RestaurantInfo,
    identifier: CartOrderProductIdentifier,
    originPrice: Long,
    inputAmount: String,
    discount: Int = NO_DISCOUNT,
    count: Int = 1
): CartOrderProduct {
    val orderDish = createOrderDishByPrice(this, restaurantInfo, count, originPrice, discount)
    val orderDishExtra = ManuallyPriceCartOrderProductType(originPrice, inputAmount)
    return CartOrderProduct(orderDish, orderDishExtra, identifier)
}

fun CartOrderProduct.applyDiscountOfPriceOrderDish(discount: Int): CartOrderProduct {
    return originPrice?.let {
        // The return inside let leaves the function at once. copy replaces only the first
        // constructor argument, the order dish, so the type and identifier carry over and the
        // product's current count is kept.
        return copy(
            createOrderDishByPrice(
                orderProduct.menuInfo,
                orderProduct.restaurantInfo,
                count,
                it,
                discount
            )
        )
    } ?: this
}
