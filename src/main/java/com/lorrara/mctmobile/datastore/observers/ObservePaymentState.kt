/*
 * Exposes the payment repository's PaymentState as a MutableStateFlow, returned without wrapping.
 */
package com.lorrara.mctmobile.datastore.observers

import com.lorrara.android.cafeteria.network.SubjectWithInitInteractor
import com.lorrara.android.cafeteria.statemachine.PaymentState
import com.lorrara.mctmobile.datastore.repositories.PaymentRepositories

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class ObservePaymentState @Inject constructor(
    private val paymentRepositories: PaymentRepositories
) : SubjectWithInitInteractor<PaymentState>() {

    /**
     * The mutable type lets code holding this flow set the payment state directly, and collectors
     * of that instance see each new value.
     */
    override fun doWork(): MutableStateFlow<PaymentState> {
        return paymentRepositories.observePaymentState()
    }
}
