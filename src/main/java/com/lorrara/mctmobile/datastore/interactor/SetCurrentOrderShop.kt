/*
 * Makes a shop the current ordering shop, then queries that shop's permissions through the same
 * shops repository. The permission query therefore always follows the selection.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers
import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.repositories.ManageShopsRepositories
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SetCurrentOrderShop @Inject constructor(
    private val manageShopsRepositories: ManageShopsRepositories,
    private val appCoroutineDispatchers: AppCoroutineDispatchers
) : Interactor<SetCurrentOrderShop.Params>() {

    override suspend fun doWork(params: Params) {
        // Runs on the caller's context before the switch to IO, so the shop is set before its
        // permissions are queried.
        manageShopsRepositories.setCurrentOrderShop(params.shop)

        withContext(appCoroutineDispatchers.io) {
            manageShopsRepositories.queryShopPermission(params.shop)
        }
    }

    data class Params(
        val shop: Shop
    )
}
