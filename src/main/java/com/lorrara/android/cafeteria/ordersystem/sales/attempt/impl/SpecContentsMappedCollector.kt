/*
 * Forwards each dish's groupWithStatuses list downstream as it is, one emission per upstream
 * value. No filtering or deduplication is done, so equal consecutive lists are emitted again.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import com.lorrara.android.cafeteria.ordersystem.sales.attempt.GroupWithStatus
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SpecificAttemptOrderDish
import kotlinx.coroutines.flow.FlowCollector

/** 把规格信息映射成规格组 */
class SpecContentsMappedCollector<T>(private val collector: FlowCollector<List<GroupWithStatus>>) :
    FlowCollector<SpecificAttemptOrderDish> {
    override suspend fun emit(value: SpecificAttemptOrderDish) {
        val s = value.groupWithStatuses
        collector.emit(s)
    }
}
