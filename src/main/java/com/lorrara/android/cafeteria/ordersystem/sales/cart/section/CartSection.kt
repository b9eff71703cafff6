/*
 * Defines a tagged group of cart order products and leaves the storage to subclasses, which
 * implement the add, remove, search and status-update operations. obtainCartSectionInfo reads the
 * subclass's string-keyed map each time it is called. From that map it derives the total item
 * count, the original total price and, when any product has a special price, a special total.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.section

import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.originTotalPrice
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.specialTotalPrice
import com.lorrara.android.cafeteria.ordersystem.orderdish.hasSpecialPrice
import com.lorrara.android.cafeteria.ordersystem.sales.cart.PriceInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus

internal abstract class CartSection(
    val tag: String,
    val sortingIndexBlock: ((CartOrderProduct) -> Int)?
) {

    protected abstract fun obtainOrderDishMap(): Map<String, CartOrderProduct>

    abstract fun isEmpty(): Boolean

    fun isNotEmpty() = !isEmpty()

    abstract fun putOrderDish(orderDish: CartOrderProduct)
    abstract fun putOrderDishAt(orderDish: CartOrderProduct, index: Int)
    abstract fun putOrderDishAll(orderDishes: Iterable<CartOrderProduct>)

    abstract fun removeOrderDish(orderDish: CartOrderProduct)
    abstract fun removeOrderDishAt(index: Int)
    abstract fun removeAll(predicate: (CartOrderProduct) -> Boolean)

    abstract fun indexOfFirst(predicate: (CartOrderProduct) -> Boolean): Int
    abstract fun indexOfLast(predicate: (CartOrderProduct) -> Boolean): Int

    abstract fun findOrderDishOrNull(id: String): CartOrderProduct?
    abstract fun findOrderDishOrNull(predicate: (CartOrderProduct) -> Boolean): CartOrderProduct?

    abstract fun clear()

    /**
     * Applies statuses by key. Keys that match no product are handled however the subclass
     * decides.
     */
    abstract fun updateCartOrderDishStatuses(newStatuses: Map<String, CartOrderProductStatus>)

    internal fun obtainCartSectionInfo(): CartSectionInfo {
        // Totals use only the map's values, so products that collapse onto one key in the subclass
        // map are counted once.
        val mutableOrderDishMap = obtainOrderDishMap()
        val orderProducts = mutableOrderDishMap.values.map { it.orderProduct }
        // This is null unless some product has a special price. Products without one add their
        // original total, and the sum is floored at 0. For example, originals of 1000 and 500 with
        // a special of 800 on the first give 1300.
        val totalPrice5Red10Green =
            orderProducts.takeIf { it.any { orderDish -> orderDish.hasSpecialPrice() } }
                ?.sumOf { it.specialTotalPrice() ?: it.originTotalPrice() }
                ?.coerceAtLeast(0L)

        return CartSectionInfo(
            tag = tag,
            orderDishes = mutableOrderDishMap,
            totalCount = orderProducts.sumOf { it.count },
            priceInfo = PriceInfo(
                totalPrice = orderProducts.sumOf { it.originTotalPrice() }.coerceAtLeast(0L),
                specialPrice = totalPrice5Red10Green
            )
        )
    }

}
