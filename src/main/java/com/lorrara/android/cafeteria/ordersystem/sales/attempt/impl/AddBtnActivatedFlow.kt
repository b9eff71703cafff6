/*
 * Exposes the add-button flag as a Flow: each collect call collects the wrapped dish flow through
 * a new AddBtnActivatedCollector.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SpecificAttemptOrderDish
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//加入按钮激活否
class AddBtnActivatedFlow(private val flow: Flow<SpecificAttemptOrderDish>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Suspends until the source flow completes, and exceptions from the source reach the
        // caller.
        flow.collect(AddBtnActivatedCollector(collector))
    }

}
