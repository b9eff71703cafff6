/*
 * Gets the payment ways configured for a shop, looked up by id through ManageShopsRepositories,
 * synchronously.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.SyncResultInteractor
import com.lorrara.mctmobile.datastore.repositories.ManageShopsRepositories
import javax.inject.Inject

class GetShopPaymentWaysById @Inject constructor(private val manageShopsRepositories: ManageShopsRepositories) :
    SyncResultInteractor<GetShopPaymentWaysById.Params, List<Int>?>() {
    /**
     * Payment ways come back as a nullable list of Int values straight from the repository, with
     * no filtering or mapping.
     */
    override fun doWork(params: Params): List<Int>? =
        manageShopsRepositories.getShopPaymentWays(params.shopId)

    data class Params(val shopId: Long)
}
