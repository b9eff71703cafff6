/*
 * Holds the state for one shop's settings screen. The shop id comes from the navigation arguments,
 * the shop is loaded once during construction, and a fixed group of two entries is built whose
 * routes carry that same id. Both the shop and the group list are exposed as Compose states.
 */
package com.lorrara.mctmobile.ui.settings.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.lorrara.mctmobile.Screen
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.data.local.SettingsGroup
import com.lorrara.mctmobile.datastore.data.local.SimpleSettings
import com.lorrara.mctmobile.datastore.interactor.GetShopById

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShopSettingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getShopById: GetShopById,
) : ViewModel() {

    /**
     * The !! makes construction throw when the "shopId" argument is absent; the two properties
     * below read shopId, so it must be declared first.
     */
    private val shopId = savedStateHandle.get<Long>("shopId")!!
    /**
     * The lookup runs synchronously in the constructor, and !! throws if no shop is found for the
     * id.
     */
    private val shop: MutableState<Shop> = mutableStateOf(getShopById(GetShopById.Params(shopId))!!)
    private val settingItems: MutableState<List<SettingsGroup>> = mutableStateOf(generateSettingItems())

    fun getShop() = shop
    fun getSettingItems() = settingItems

    /**
     * Builds one untitled group of two entries, each pairing a label with a route built from
     * shopId; for id 7, both routes target shop 7.
     */
    private fun generateSettingItems(): List<SettingsGroup> {
        val tempSettingItems = mutableListOf<SettingsGroup>()
        tempSettingItems.add(
            SettingsGroup(
                "",
                listOf(
                    SimpleSettings("消费折扣", Screen.CustomDiscountSettings.createRoute(shopId)),
                    SimpleSettings("支付方式", Screen.PaymentWaySettings.createRoute(shopId)),
                )
            )
        )
        return tempSettingItems
    }
}
