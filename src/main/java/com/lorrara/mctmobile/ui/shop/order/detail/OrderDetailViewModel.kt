/*
 * Loads the details of one order when the view model is created, using the order id from the saved
 * navigation state. It launches a single query and hands the resulting flow to
 * collectStatusAndResult, passing the shared loading counter, logger and message manager, with
 * orderDetail as where results go.
 */
package com.lorrara.mctmobile.ui.shop.order.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.collectStatusAndResult
import com.lorrara.mctmobile.datastore.data.api.OrderHistoryDetail
import com.lorrara.mctmobile.datastore.interactor.QueryOrderDetail
import com.lorrara.mctmobile.ui.common.MCTViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OrderDetailViewModel @Inject constructor(
    queryOrderDetail: QueryOrderDetail,
    mcLogger: MCLogger,
    stateHandle: SavedStateHandle
) : MCTViewModel() {
    /**
     * Holds null until the query delivers its first result, so observers must handle the empty
     * state.
     */
    val orderDetail = MutableStateFlow<OrderHistoryDetail?>(null)
    /**
     * The !! throws at construction if the "orderId" argument is missing.
     */
    val orderId: Long = stateHandle.get<Long>("orderId")!!

    init {
        viewModelScope.launch {
            val flow = queryOrderDetail(QueryOrderDetail.Params(orderId = orderId))
            flow.collectStatusAndResult(
                observableLoadingCounter,
                mcLogger,
                uiMessageManager,
                resultFlow = orderDetail
            )
        }
    }
}
