/*
 * Cold flow that turns dish updates into availability flags.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SpecificAttemptOrderDish
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 把上游数据映射成产品是否不可用 */
class IsProductUnavailableMappedFlow(private val flow: Flow<SpecificAttemptOrderDish>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection subscribes to the upstream again, wrapping the downstream collector in a
        // fresh ProductUnavailableCollector.
        flow.collect(ProductUnavailableCollector(collector))
    }
}
