/*
 * Exposes the shop order repository's plan with order mode as a MutableStateFlow of a nullable
 * value, passed through unchanged.
 */
package com.lorrara.mctmobile.datastore.observers

import com.lorrara.android.cafeteria.network.SubjectWithInitInteractor
import com.lorrara.mctmobile.datastore.data.local.PlanWithOrderMode
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class ObservePlanWithOrderMode @Inject constructor(
    private val shopOrderRepositories: ShopOrderRepositories
) : SubjectWithInitInteractor<PlanWithOrderMode?>() {

    /**
     * Null is a valid value here, so collectors must handle it, and the mutable type also lets
     * holders of the flow assign a new plan.
     */
    override fun doWork(): MutableStateFlow<PlanWithOrderMode?> {
        return shopOrderRepositories.observePlanWithOrderMode()
    }

}
