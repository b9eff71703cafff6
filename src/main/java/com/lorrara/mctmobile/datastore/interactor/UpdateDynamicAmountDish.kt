/*
 * Forwards a text input to the shop order repository's updateDynamicAmountDish as a suspending
 * unit of work, with no parsing or checking done here.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories

import javax.inject.Inject

class UpdateDynamicAmountDish @Inject constructor(
    private val shopOrderRepositories: ShopOrderRepositories
) : Interactor<UpdateDynamicAmountDish.Params>() {

    data class Params(
        val inputText: String
    )

    override suspend fun doWork(params: Params) {
        /**
         * params.inputText goes through unchanged, so an empty or malformed string reaches the
         * repository as is.
         */
        shopOrderRepositories.updateDynamicAmountDish(params.inputText)
    }

}
