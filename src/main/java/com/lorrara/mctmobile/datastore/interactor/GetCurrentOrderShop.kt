/*
 * Returns the shop the current order belongs to, read synchronously from
 * ShopOrderRepositories.obtainOrderShop; unlike GetShopById, the result is typed non-null.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.SyncResultInteractor
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories
import javax.inject.Inject

class GetCurrentOrderShop @Inject constructor(private val shopOrderRepositories: ShopOrderRepositories) :
    SyncResultInteractor<Unit, Shop>() {

    override fun doWork(params: Unit): Shop = shopOrderRepositories.obtainOrderShop()
}
