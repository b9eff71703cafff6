/*
 * Confirms the dynamic-amount dish through ShopOrderRepositories; doWork is a suspend function, so
 * callers must run it from a coroutine.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories
import javax.inject.Inject

class ConfirmDynamicAmountDish @Inject constructor(private val shopOrderRepositories: ShopOrderRepositories) :
    Interactor<Unit>() {
    override suspend fun doWork(params: Unit) {
        shopOrderRepositories.confirmDynamicAmountDish()
    }
}
