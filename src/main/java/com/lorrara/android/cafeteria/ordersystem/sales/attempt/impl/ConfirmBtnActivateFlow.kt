/*
 * Flow of the confirm-button flag: each collect call wraps the downstream collector in a new
 * ConfirmBtnActivateCollector and collects the source dish flow with it.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SpecificAttemptOrderDish
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//下单按钮否
class ConfirmBtnActivateFlow(private val flow: Flow<SpecificAttemptOrderDish>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is cached here, so each collector starts its own collection of the source flow.
        flow.collect(ConfirmBtnActivateCollector(collector))
    }

}
