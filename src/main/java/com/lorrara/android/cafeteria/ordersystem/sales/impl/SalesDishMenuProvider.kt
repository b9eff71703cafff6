/*
 * Keeps the latest menu sections for each restaurant and publishes every update as a snapshot map
 * on a StateFlow. It can also flatten those sections into product lookups keyed by product id.
 * onMenuUpdated writes to the concurrent map first and then copies it into the flow. obtainDishMap
 * reads the concurrent map directly, not the flow value.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl

import com.lorrara.android.cafeteria.menu.data.menucalendar.Section
import com.lorrara.android.cafeteria.menu.data.product.Product
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.ConcurrentHashMap

class SalesDishMenuProvider {
    private val dishesMapByRestaurantId = ConcurrentHashMap<String, List<Section>>()
    private val _dishesMapFlowByRestaurant =
        MutableStateFlow<Map<String, List<Section>>>(emptyMap())
    val dishesMapFlowByRestaurant: StateFlow<Map<String, List<Section>>> = _dishesMapFlowByRestaurant.asStateFlow()

    fun onMenuUpdated(restaurantId: String, sections: List<Section>) {
        dishesMapByRestaurantId[restaurantId] = sections
        // toMap copies the entries, so later writes to the concurrent map do not change a value
        // already emitted; StateFlow skips values equal to the current one, so resending equal
        // sections emits nothing.
        _dishesMapFlowByRestaurant.value = dishesMapByRestaurantId.toMap()
    }

    fun obtainDishMap(): Map<String, Map<String, Product>> {
        return dishesMapByRestaurantId.map { (restaurantId, sections) ->
            val flatDishes = mutableListOf<Product>().apply {
                sections.forEach { addAll(it.products) }
            }
            // associateBy keeps the last product for each id, so if id "p1" appears in both
            // section 1 and section 2, the one from section 2 wins.
            restaurantId to flatDishes.associateBy { it.id }
        }.toMap()
    }
}
