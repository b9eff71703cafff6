/*
 * Flow of the selected-specs text: each collect call runs the source dish flow through a new
 * SelectedSpecsTextCollector.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SpecificAttemptOrderDish
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//已选规格
class SelectedSpecsTextFlow(private val flow: Flow<SpecificAttemptOrderDish>) : Flow<CharSequence> {

    override suspend fun collect(collector: FlowCollector<CharSequence>) {
        // Identical texts in a row are emitted again, since no distinct filter is applied.
        flow.collect(SelectedSpecsTextCollector(collector))
    }

}
