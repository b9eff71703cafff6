/*
 * Passes a chosen custom discount value to the shop order repository as the selected custom
 * discount setting.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories
import javax.inject.Inject

class SelectCustomDiscount @Inject constructor(
    private val shopOrderRepositories: ShopOrderRepositories
) : Interactor<SelectCustomDiscount.Params>() {

    override suspend fun doWork(params: Params) {
        // Runs on the caller's context, with no dispatcher switch here.
        shopOrderRepositories.selectCustomDiscountSettings(params.discount)
    }

    data class Params(
        val discount: Int
    )
}
