/*
 * Reads and writes one shop's custom discount settings, stored in a shared map in the shop setting
 * group and keyed by shop id. A write loads the whole map, replaces one entry and saves the map
 * back.
 */
package com.lorrara.mctmobile.datastore.repositories

import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.settingsgroup.ShopSettingGroup
import javax.inject.Inject

class CustomDiscountSettingsRepositories @Inject constructor(
    private val settingGroup: ShopSettingGroup
) {
    fun getShopCustomDiscountSettings(shopId: Long): CustomDiscountSettings {
        // An unknown shop id yields a fresh default CustomDiscountSettings, which is not stored.
        return settingGroup.getCustomDiscountSettings().customDiscountMap.get(shopId)?: CustomDiscountSettings()
    }

    fun setShopCustomDiscountSettings(shopId: Long, customDiscountSettings: CustomDiscountSettings) {
        with(settingGroup){
            val pickupTypeSettings = getCustomDiscountSettings()
            pickupTypeSettings.customDiscountMap[shopId] = customDiscountSettings
            setCustomDiscountSettings(pickupTypeSettings)
        }
    }
}
