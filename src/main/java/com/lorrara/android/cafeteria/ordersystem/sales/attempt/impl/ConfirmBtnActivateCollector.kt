/*
 * Converts each dish state into the confirm (place-order) button flag and passes it to the wrapped
 * collector, one Boolean for each source value.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SpecificAttemptOrderDish
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.isPlaceOrderAble
import kotlinx.coroutines.flow.FlowCollector

class ConfirmBtnActivateCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<SpecificAttemptOrderDish> {

    override suspend fun emit(value: SpecificAttemptOrderDish) {
        // The flag is read from the cart status through isPlaceOrderAble, so it follows status
        // changes and not the dish count.
        collector.emit(value.cartOrderProduct.status.isPlaceOrderAble)
    }

}
