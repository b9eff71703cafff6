/*
 * Keeps a section's products in a mutable list in insertion order, so indexes from indexOfFirst
 * and indexOfLast can be passed to putOrderDishAt and removeOrderDishAt. Lookups and status
 * updates match on uid() and take the first hit in list order. The map used for totals is rebuilt
 * from the list on every call.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.section

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.updateStatus

internal class ListCartSection(
    tag: String,
    sortingIndexBlock: ((CartOrderProduct) -> Int)?
) : CartSection(tag, sortingIndexBlock) {

    /**
     * The list is private and reached only through these overrides. The same product or uid may
     * appear more than once.
     */
    private val orderDishes: MutableList<CartOrderProduct> = mutableListOf()

    override fun putOrderDish(orderDish: CartOrderProduct) {
        orderDishes.add(orderDish)
    }

    override fun putOrderDishAt(orderDish: CartOrderProduct, index: Int) {
        // Throws IndexOutOfBoundsException unless index is between 0 and the current size,
        // inclusive.
        orderDishes.add(index, orderDish)
    }

    override fun putOrderDishAll(orderDishes: Iterable<CartOrderProduct>) {
        this.orderDishes.addAll(orderDishes)
    }

    override fun removeOrderDish(orderDish: CartOrderProduct) {
        // Removes only the first element equal to orderDish.
        orderDishes.remove(orderDish)
    }

    override fun removeOrderDishAt(index: Int) {
        // Throws unless index lies in 0 until size.
        orderDishes.removeAt(index)
    }

    override fun removeAll(predicate: (CartOrderProduct) -> Boolean) {
        orderDishes.removeAll(predicate)
    }

    override fun indexOfFirst(predicate: (CartOrderProduct) -> Boolean): Int {
        return orderDishes.indexOfFirst(predicate)
    }

    override fun indexOfLast(predicate: (CartOrderProduct) -> Boolean): Int {
        return orderDishes.indexOfLast(predicate)
    }

    override fun findOrderDishOrNull(id: String): CartOrderProduct? {
        return orderDishes.firstOrNull { it.uid() == id }
    }

    override fun findOrderDishOrNull(predicate: (CartOrderProduct) -> Boolean): CartOrderProduct? {
        return orderDishes.firstOrNull(predicate)
    }

    override fun isEmpty(): Boolean {
        return orderDishes.isEmpty()
    }

    override fun clear() {
        orderDishes.clear()
    }

    override fun obtainOrderDishMap(): Map<String, CartOrderProduct> {
        // For a repeated uid, associateBy keeps the last product, so the map can hold fewer
        // entries than the list.
        return orderDishes.associateBy { it.uid() }
    }

    override fun updateCartOrderDishStatuses(newStatuses: Map<String, CartOrderProductStatus>) {
        // Each status replaces only the first product with that uid, and ids with no match are
        // ignored.
        newStatuses.forEach { (id, newStatus) ->
            val index = orderDishes.indexOfFirst { it.uid() == id }
            if (index >= 0) {
                // The result of updateStatus is written back at the same index, so list order is
                // unchanged.
                orderDishes[index] = orderDishes[index].updateStatus(newStatus)
            }
        }
    }

}
