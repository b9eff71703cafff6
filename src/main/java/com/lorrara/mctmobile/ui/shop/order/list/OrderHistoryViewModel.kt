/*
 * Shows a paged order history for one shop. The shop id comes from saved state, and 500 ms after
 * creation it is passed with PAGING_CONFIG to ObserveOrderHistoryList. That interactor's flow is
 * cached as pagedList for the UI to collect.
 */
package com.lorrara.mctmobile.ui.shop.order.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lorrara.mctmobile.datastore.data.api.OrderHistory
import com.lorrara.mctmobile.datastore.data.api.OrderListRequest
import com.lorrara.mctmobile.datastore.observers.ObserveOrderHistoryList
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class OrderHistoryViewModel @Inject constructor(
    val observeOrderHistoryList: ObserveOrderHistoryList,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a collector that subscribes again gets
     * the cached data instead of starting a new load.
     */
    val pagedList: Flow<PagingData<OrderHistory>> = observeOrderHistoryList.flow.cachedIn(viewModelScope)

    /**
     * Throws IllegalStateException when saved state has no shopId.
     */
    val shopId: Int = checkNotNull(savedStateHandle["shopId"])

    init {
        viewModelScope.launch {
            delay(500)
            refreshOrderHistoryList()
        }
    }

    private fun refreshOrderHistoryList() {
        observeOrderHistoryList(
            ObserveOrderHistoryList.Parameters(
                orderListRequest = OrderListRequest(
                    restaurantID = shopId,
                    pageSize = PAGING_CONFIG.pageSize,
                ),
                pagingConfig = PAGING_CONFIG,
            )
        )
    }

    companion object {
        private val PAGING_CONFIG = PagingConfig(
            pageSize = 10,
            prefetchDistance = 4,
            initialLoadSize = 10,
        )
    }
}
