/*
 * Turns each dish state into one Boolean for the add button and sends it on to the wrapped
 * collector, one output for each input.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SpecificAttemptOrderDish
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.isAddAble
import kotlinx.coroutines.flow.FlowCollector

class AddBtnActivatedCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<SpecificAttemptOrderDish> {

    override suspend fun emit(value: SpecificAttemptOrderDish) {
        // The flag comes only from the cart status through isAddAble, so the count and specs have
        // no effect here.
        collector.emit(value.cartOrderProduct.status.isAddAble)
    }

}
