/*
 * Caches three maps keyed by Long in the shop settings group: order modes, fixed amounts and
 * custom discount settings. Each map is stored whole as one JSON string under its own key. Callers
 * must therefore read the map, change it and pass the whole map back to the setter. Getters never
 * throw and never return null, and fall back to an empty map instead. Setters overwrite the
 * previous string and drop any exception.
 */
package com.lorrara.mctmobile.settingsgroup

import androidx.core.content.edit
import com.lorrara.android.cafeteria.settingrecord.SettingsGroup
import com.lorrara.mctmobile.datastore.data.local.CachedCustomDiscount
import com.lorrara.mctmobile.datastore.data.local.CachedFixAmount
import com.lorrara.mctmobile.datastore.data.local.CachedOrderMode
import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.datastore.data.local.ShopCachedFixAmount
import com.lorrara.mctmobile.datastore.data.local.ShopCachedOrderMode
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@Singleton
class ShopSettingGroup @Inject constructor(settingsGroupMap: SettingsGroupMap) {
    private val settingsGroup: SettingsGroup = settingsGroupMap.shopSettingsGroup

    // Empty, missing or unreadable entries fall back to an empty map
    fun getCachedOrderModeByShop(): CachedOrderMode =
        runCatching {
            val jsonString = settingsGroup.sharedPreferences.getString(KEY_CURRENT_CACHED_ORDER_MODE_BY_SHOP, "")
            if (jsonString.isNullOrEmpty()) return@runCatching null
            // Decoding as a nullable type lets a stored JSON null come back as null, which then
            // also takes the empty-map fallback instead of failing.
            settingsGroup.json.decodeFromString<CachedOrderMode?>(jsonString)
        }.getOrNull() ?: CachedOrderMode(HashMap<Long, ShopCachedOrderMode>())

    fun setCachedOrderModeByShop(value: CachedOrderMode) {
        runCatching {
            settingsGroup.sharedPreferences.edit {
                // The new JSON replaces the old string entirely, so any entry left out of value is
                // lost from the cache.
                putString(KEY_CURRENT_CACHED_ORDER_MODE_BY_SHOP, settingsGroup.json.encodeToString(value))
            }
        }
    }

    fun getCachedFixAmountByShop(): CachedFixAmount =
        runCatching {
            val jsonString =
                settingsGroup.sharedPreferences.getString(KEY_CURRENT_CACHED_FIX_AMOUNT_BY_SHOP, "")
            if (jsonString.isNullOrEmpty()) return@runCatching null
            // This follows the same flow as the order-mode cache: empty, missing, null or
            // undecodable data gives an empty CachedFixAmount.
            settingsGroup.json.decodeFromString<CachedFixAmount?>(jsonString)
        }.getOrNull() ?: CachedFixAmount(HashMap<Long, ShopCachedFixAmount>())

    fun setCachedFixAmountByShop(value: CachedFixAmount) {
        runCatching {
            settingsGroup.sharedPreferences.edit {
                putString(KEY_CURRENT_CACHED_FIX_AMOUNT_BY_SHOP, settingsGroup.json.encodeToString(value))
            }
        }
    }

    fun getCustomDiscountSettings(): CachedCustomDiscount =
        runCatching {
            val jsonString =
                settingsGroup.sharedPreferences.getString(KEY_CUSTOM_DISCOUNT_SETTINGS_BY_SHOP, "")
            if (jsonString.isNullOrEmpty()) return@runCatching null
            // A string that no longer fits the CachedCustomDiscount shape throws inside
            // runCatching and yields an empty map, so the next save built from that map replaces
            // the old settings.
            settingsGroup.json.decodeFromString<CachedCustomDiscount?>(jsonString)
        }.getOrNull() ?: CachedCustomDiscount(HashMap<Long, CustomDiscountSettings>())

    fun setCustomDiscountSettings(value: CachedCustomDiscount) {
        runCatching {
            settingsGroup.sharedPreferences.edit {
                putString(KEY_CUSTOM_DISCOUNT_SETTINGS_BY_SHOP, settingsGroup.json.encodeToString(value))
            }
        }
    }

    companion object {
        private const val KEY_CURRENT_CACHED_ORDER_MODE_BY_SHOP = "cached_order_mode_by_shop"
        private const val KEY_CURRENT_CACHED_FIX_AMOUNT_BY_SHOP = "cached_fixed_amount_by_shop"
        private const val KEY_CUSTOM_DISCOUNT_SETTINGS_BY_SHOP = "custom_discount_settings_by_shop"
    }
}
