/*
 * Cold flow that exposes the spec groups of each upstream dish.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import com.lorrara.android.cafeteria.ordersystem.sales.attempt.GroupWithStatus
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SpecificAttemptOrderDish
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 把规格信息映射成规格组 */
class SpecContentsMappedFlow(private val flow: Flow<SpecificAttemptOrderDish>) :
    Flow<List<GroupWithStatus>> {
    override suspend fun collect(collector: FlowCollector<List<GroupWithStatus>>) {
        // Each call subscribes to the upstream anew with a fresh SpecContentsMappedCollector.
        // Downstream therefore gets one group list per dish emitted, and completion or errors pass
        // straight through.
        flow.collect(SpecContentsMappedCollector<SpecificAttemptOrderDish>(collector))
    }
}
