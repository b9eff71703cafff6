/*
 * Fetches the custom discount settings for one shop from CustomDiscountSettingsRepositories,
 * synchronously, using the shop id wrapped in Params.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.SyncResultInteractor
import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.datastore.repositories.CustomDiscountSettingsRepositories
import javax.inject.Inject

class GetShopCustomDiscountSettings @Inject constructor(private val customDiscountSettingsRepositories: CustomDiscountSettingsRepositories) :
    SyncResultInteractor<GetShopCustomDiscountSettings.Params, CustomDiscountSettings?>() {
    /**
     * The repository result is returned unchanged, and a null must be handled by the caller,
     * because no default settings are substituted here.
     */
    override fun doWork(params: Params): CustomDiscountSettings? =
        customDiscountSettingsRepositories.getShopCustomDiscountSettings(params.shopId)

    data class Params(val shopId: Long)
}
