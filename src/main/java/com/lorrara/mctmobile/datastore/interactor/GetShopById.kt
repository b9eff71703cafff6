/*
 * Looks up a shop by id through ManageShopsRepositories, synchronously, with the id wrapped in
 * Params.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.SyncResultInteractor
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.repositories.ManageShopsRepositories
import javax.inject.Inject

class GetShopById @Inject constructor(private val manageShopsRepositories: ManageShopsRepositories) :
    SyncResultInteractor<GetShopById.Params, Shop?>() {
    /**
     * The result is nullable, and callers must handle a null Shop passed straight through from the
     * repository.
     */
    override fun doWork(params: Params): Shop? = manageShopsRepositories.getShopById(params.shopId)
    data class Params(val shopId: Long)

}
