/*
 * Clears the order cache by delegating to ShopOrderRepositories, as a synchronous interactor that
 * takes no input and returns nothing.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.SyncResultInteractor
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories
import javax.inject.Inject

class ClearOrderCache @Inject constructor(private val shopOrderRepositories: ShopOrderRepositories) :
    SyncResultInteractor<Unit, Unit>() {

    override fun doWork(params: Unit) {
        shopOrderRepositories.clearOrderCache()
    }
}
