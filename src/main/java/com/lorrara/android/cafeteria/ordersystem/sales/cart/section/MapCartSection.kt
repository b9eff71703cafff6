/*
 * Stores a section's cart dishes in a LinkedHashMap keyed by each dish's uid, so lookup by id is
 * direct and iteration follows insertion order. Positional operations walk the values in that
 * order: insert at, remove at, and first and last index. Readers of the whole section get a copied
 * map rather than the live one.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.section

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.updateStatus

/**
 * 以 uid 为键的分区：放入已有 uid 的商品时替换那一项并保持其位置，其余按放入顺序排列
 */
internal class MapCartSection(
    tag: String,
    sortingIndexBlock: ((CartOrderProduct) -> Int)?
) : CartSection(tag, sortingIndexBlock) {

    private val orderDishes: LinkedHashMap<String, CartOrderProduct> = LinkedHashMap()

    override fun obtainOrderDishMap(): Map<String, CartOrderProduct> = LinkedHashMap(orderDishes)

    override fun isEmpty(): Boolean = orderDishes.isEmpty()

    override fun putOrderDish(orderDish: CartOrderProduct) {
        // Putting an existing uid again replaces the value but keeps its place, since
        // LinkedHashMap keeps the first insertion order.
        orderDishes[orderDish.uid()] = orderDish
    }

    /**
     * An entry with the same uid is taken out first, then the dish goes in at [index] of what is
     * left. An index outside 0..size throws IndexOutOfBoundsException.
     */
    override fun putOrderDishAt(orderDish: CartOrderProduct, index: Int) {
        val uid = orderDish.uid()
        // Example: for A, B, C with a new B put at 0, the filter leaves A, C and the insert gives
        // B, A, C.
        val entries = orderDishes.values.filter { it.uid() != uid }.toMutableList()
        entries.add(index, orderDish)
        // The map is rebuilt because a LinkedHashMap cannot insert in the middle.
        orderDishes.clear()
        entries.forEach { orderDishes[it.uid()] = it }
    }

    override fun putOrderDishAll(orderDishes: Iterable<CartOrderProduct>) {
        orderDishes.forEach { putOrderDish(it) }
    }

    override fun removeOrderDish(orderDish: CartOrderProduct) {
        orderDishes.remove(orderDish.uid())
    }

    override fun removeOrderDishAt(index: Int) {
        // elementAt walks the keys in order and throws IndexOutOfBoundsException for an index
        // outside 0 until size.
        orderDishes.remove(orderDishes.keys.elementAt(index))
    }

    override fun removeAll(predicate: (CartOrderProduct) -> Boolean) {
        orderDishes.values.removeAll(predicate)
    }

    override fun indexOfFirst(predicate: (CartOrderProduct) -> Boolean): Int =
        orderDishes.values.indexOfFirst(predicate)

    override fun indexOfLast(predicate: (CartOrderProduct) -> Boolean): Int =
        orderDishes.values.indexOfLast(predicate)

    override fun findOrderDishOrNull(id: String): CartOrderProduct? = orderDishes[id]

    override fun findOrderDishOrNull(predicate: (CartOrderProduct) -> Boolean): CartOrderProduct? =
        orderDishes.values.firstOrNull(predicate)

    override fun clear() {
        orderDishes.clear()
    }

    override fun updateCartOrderDishStatuses(newStatuses: Map<String, CartOrderProductStatus>) {
        // Ids not in this section are skipped. A matched entry keeps its position because only its
        // value is replaced under the same key.
        newStatuses.forEach { (id, newStatus) ->
            orderDishes[id]?.let { orderDishes[id] = it.updateStatus(newStatus) }
        }
    }
}
