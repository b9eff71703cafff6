/*
 * Forwards a chosen order mode to the shop order repository, with no change of dispatcher.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.mctmobile.datastore.data.local.OrderMode
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories
import javax.inject.Inject

class SetOrderMode @Inject constructor(
    private val shopOrderRepositories: ShopOrderRepositories
) : Interactor<SetOrderMode.Params>() {

    override suspend fun doWork(params: Params) {
        shopOrderRepositories.chooseOrderMode(params.orderMode)
    }

    /**
     * Wraps the single order mode so that this interactor fits the parameter type of Interactor.
     */
    data class Params(
        val orderMode: OrderMode
    )
}
