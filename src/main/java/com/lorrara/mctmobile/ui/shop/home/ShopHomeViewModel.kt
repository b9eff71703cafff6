/*
 * Exposes the current shop and the update version info to the shop home route through two injected
 * observers.
 */
package com.lorrara.mctmobile.ui.shop.home

import androidx.lifecycle.ViewModel
import com.lorrara.mctmobile.datastore.observers.ObserveCurrentShop
import com.lorrara.mctmobile.datastore.observers.ObserveUpdateVersionInfo
import javax.inject.Inject

/**
 * Route ViewModel of the shop home page.
 * @see ShopHomeRoute
 */
class ShopHomeViewModel @Inject constructor(
    observeCurrentShop: ObserveCurrentShop,
    observeUpdateVersionInfo: ObserveUpdateVersionInfo,
) : ViewModel() {
    /**
     * Each observer is invoked once, when the ViewModel is built, and its result is kept for the
     * ViewModel's lifetime.
     */
    val currentShop = observeCurrentShop()

    val updateVersion = observeUpdateVersionInfo()
}
