/*
 * Asks ManageShopsRepositories whether the shop with the given id may change its payment way, and
 * returns a nullable Boolean synchronously.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.SyncResultInteractor
import com.lorrara.mctmobile.datastore.repositories.ManageShopsRepositories
import javax.inject.Inject

class GetShopCanModifyPaymentWayById @Inject constructor(private val manageShopsRepositories: ManageShopsRepositories) :
    SyncResultInteractor<GetShopCanModifyPaymentWayById.Params, Boolean?>() {
    /**
     * Because the result has three states, a null must be handled apart from true and false.
     */
    override fun doWork(params: Params): Boolean? =
        manageShopsRepositories.getShopCanModifyPaymentWay(params.shopId)

    data class Params(val shopId: Long)
}
