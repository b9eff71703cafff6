/*
 * Confirms a fixed amount on the shop order: the caller wraps the Long amount in Params, and the
 * suspend doWork hands it to the repository.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories
import javax.inject.Inject

class ConfirmFixAmount @Inject constructor(private val shopOrderRepositories: ShopOrderRepositories) :
    Interactor<ConfirmFixAmount.Params>() {
    override suspend fun doWork(params: Params) {
        shopOrderRepositories.confirmFixAmount(params!!.amount)
    }

    data class Params(val amount: Long)
}
