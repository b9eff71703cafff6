/*
 * Saves custom discount settings for one shop, keyed by the shop's numeric id. Both values go to
 * the custom discount settings repository on the caller's context.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.datastore.repositories.CustomDiscountSettingsRepositories
import javax.inject.Inject

class SetShopCustomDiscountSettings @Inject constructor(
    private val customDiscountSettingsRepositories: CustomDiscountSettingsRepositories
) : Interactor<SetShopCustomDiscountSettings.Params>() {

    override suspend fun doWork(params: Params) {
        customDiscountSettingsRepositories.setShopCustomDiscountSettings(params.shopId, params.customDiscountSettings)
    }

    /**
     * shopId picks which shop the settings belong to, and the settings object is passed along
     * unchanged.
     */
    data class Params(
        val shopId: Long,
        val customDiscountSettings: CustomDiscountSettings
    )
}
