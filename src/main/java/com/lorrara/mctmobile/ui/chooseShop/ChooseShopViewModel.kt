/*
 * Exposes the shop list from ObserveShops as a StateFlow and stores a picked shop through
 * SetCurrentOrderShop on a coroutine, with status reported through the injected logger.
 */
package com.lorrara.mctmobile.ui.chooseShop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.collectStatus
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.interactor.SetCurrentOrderShop
import com.lorrara.mctmobile.datastore.observers.ObserveShops
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChooseShopViewModel @Inject constructor(
    private val setCurrentOrderShop: SetCurrentOrderShop,
    private val mcLogger: MCLogger,
    observeShops: ObserveShops
) : ViewModel() {

    val shops: StateFlow<List<Shop>> = observeShops()

    fun setCurrentShop(shop: Shop) {
        // viewModelScope cancels this job when the view model is cleared, so a pending write may
        // not finish.
        viewModelScope.launch {
            // The result flow goes only to collectStatus with mcLogger; nothing is returned to the
            // caller.
            setCurrentOrderShop(SetCurrentOrderShop.Params(shop)).collectStatus(logger = mcLogger)
        }
    }
}
