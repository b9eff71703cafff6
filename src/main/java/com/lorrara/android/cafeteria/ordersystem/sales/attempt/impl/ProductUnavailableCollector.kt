/*
 * Emits true when a dish state's cart status is Unavailable and false otherwise, one Boolean for
 * each source value.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SpecificAttemptOrderDish
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus
import kotlinx.coroutines.flow.FlowCollector

class ProductUnavailableCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<SpecificAttemptOrderDish> {

    override suspend fun emit(value: SpecificAttemptOrderDish) {
        // This is a type check and not an equality test, so any Unavailable instance yields true,
        // whatever data it holds.
        collector.emit(value.cartOrderProduct.status is CartOrderProductStatus.Unavailable)
    }

}
