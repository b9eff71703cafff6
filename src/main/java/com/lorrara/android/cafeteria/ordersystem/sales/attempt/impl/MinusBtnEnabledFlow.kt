/*
 * Flow of the minus-button flag, internal like its collector; each collect call pairs the
 * downstream collector with the presenter that supplies the count bound.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SpecificAttemptOrderDish
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//减按钮否
internal class MinusBtnEnabledFlow(
    private val flow: Flow<SpecificAttemptOrderDish>,
    private val presenter: OrderDishAttemptPresenterImpl
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits one flag for each source dish state, in the same order.
        flow.collect(MinusBtnEnabledCollector(collector, presenter))
    }

}
