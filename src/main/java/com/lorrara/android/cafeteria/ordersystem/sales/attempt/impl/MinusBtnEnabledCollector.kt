/*
 * Derives the minus button's enabled flag from each dish state by combining the cart status with a
 * lower count bound held by the presenter's operator.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SpecificAttemptOrderDish
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * The presenter is read on every emit, so the bound in force at that moment is the one used.
 */
internal class MinusBtnEnabledCollector(
    private val collector: FlowCollector<Boolean>,
    private val presenter: OrderDishAttemptPresenterImpl
) : FlowCollector<SpecificAttemptOrderDish> {

    override suspend fun emit(value: SpecificAttemptOrderDish) {
        val dishCount = value.cartOrderProduct.count
        val status = value.cartOrderProduct.status
        // Enabled only when the product is not Unavailable and the count is strictly above
        // minClampedDishCount; with a bound of 1, a count of 1 gives false and a count of 2 gives
        // true.
        collector.emit(
                status !is CartOrderProductStatus.Unavailable && dishCount > presenter.orderDishAttemptOperator.minClampedDishCount
        )
    }

}
