/*
 * Extension functions on Cart that run each section-aware cart operation against the fixed section
 * "default_section", so single-section callers need not pass a section name. The suspend functions
 * return Cart's Result unchanged, and the two plain functions read the cart's current info without
 * suspending.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart

import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

/**
 * Every forwarding function uses the same "default_section" literal; changing it in only one would
 * make, for example, a dish added here invisible to findOrderDishOrNull.
 */
suspend fun Cart.putOrderDish(orderDish: CartOrderProduct): Result<CartInfo> {
    return putOrderDish("default_section", orderDish)
}

suspend fun Cart.putOrderDishAll(orderDishes: Iterable<CartOrderProduct>): Result<CartInfo> {
    return putOrderDishAll("default_section", orderDishes)
}

suspend fun Cart.removeOrderDish(orderDish: CartOrderProduct): Result<CartInfo> {
    return this.removeOrderDish("default_section", orderDish)
}

suspend fun Cart.findOrderDishOrNull(id: String): Result<CartOrderProduct?> {
    return this.findOrderDishOrNull("default_section", id)
}

suspend fun Cart.findOrderDishOrNull(predicate: (CartOrderProduct) -> Boolean): Result<CartOrderProduct?> {
    return this.findOrderDishOrNull("default_section", predicate)
}

suspend fun Cart.removeAll(predicate: (CartOrderProduct) -> Boolean): Result<CartInfo> {
    return this.removeAll("default_section", predicate)
}

suspend fun Cart.replaceOrderDishAll(orderDishes: Iterable<CartOrderProduct>): Result<CartInfo> {
    return this.replaceOrderDishAll("default_section", orderDishes)
}

suspend fun Cart.increaseOrderDishCount(cartOrderProduct: CartOrderProduct): Result<CartInfo> {
    return this.increaseOrderDishCount("default_section", cartOrderProduct)
}

/**
 * When the caller omits downToZeroMode, RemoveCartOrderProduct is passed on.
 */
suspend fun Cart.decreaseOrderDishCount(
    cartOrderProduct: CartOrderProduct,
    downToZeroMode: CartOrderProductCountDownToZeroMode = CartOrderProductCountDownToZeroMode.RemoveCartOrderProduct
): Result<CartInfo> {
    return this.decreaseOrderDishCount("default_section", cartOrderProduct, downToZeroMode)
}

suspend fun Cart.modifyOrderDishCount(
    cartOrderProduct: CartOrderProduct,
    count: Int,
    downToZeroMode: CartOrderProductCountDownToZeroMode = CartOrderProductCountDownToZeroMode.RemoveCartOrderProduct
): Result<CartInfo> {
    return this.modifyOrderDishCount("default_section", cartOrderProduct, count, downToZeroMode)
}

/**
 * Reads cartInfoFlow.value once, giving the cart's state at call time without subscribing to later
 * changes.
 */
fun Cart.baseOrderDishes(): List<OrderProduct> {
    return cartInfoFlow.value.baseOrderDishes()
}

fun Cart.cartOrderDishes(): List<CartOrderProduct> {
    return cartInfoFlow.value.cartOrderDishes()
}
