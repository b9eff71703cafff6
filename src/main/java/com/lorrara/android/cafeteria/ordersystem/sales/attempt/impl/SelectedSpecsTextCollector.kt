/*
 * Turns each dish state into the text that describes its selected specs and sends that text
 * downstream.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.obtainSelectedSpecsText
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SpecificAttemptOrderDish
import kotlinx.coroutines.flow.FlowCollector

class SelectedSpecsTextCollector(private val collector: FlowCollector<CharSequence>) : FlowCollector<SpecificAttemptOrderDish> {

    override suspend fun emit(value: SpecificAttemptOrderDish) {
        // The text is built from the order product inside the cart entry by
        // obtainSelectedSpecsText, on every emit, with no removal of duplicates.
        collector.emit(value.cartOrderProduct.orderProduct.obtainSelectedSpecsText())
    }

}
