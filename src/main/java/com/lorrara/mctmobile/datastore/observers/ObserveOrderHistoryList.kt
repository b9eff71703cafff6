/*
 * Builds a paged flow of order history items for one request: createObservable wraps the
 * repository's paging source in a Pager set up by the caller's PagingConfig and returns that
 * Pager's flow.
 */
package com.lorrara.mctmobile.datastore.observers

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.lorrara.android.cafeteria.network.PagingInteractor
import com.lorrara.mctmobile.datastore.data.api.OrderHistory
import com.lorrara.mctmobile.datastore.data.api.OrderListRequest
import com.lorrara.mctmobile.datastore.repositories.OrderHistoryRepositories

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ObserveOrderHistoryList @Inject constructor(
    private val orderHistoryRepositories: OrderHistoryRepositories
) : PagingInteractor<ObserveOrderHistoryList.Parameters, OrderHistory>() {

    /**
     * Carries the request and the paging settings together; both stay fixed for the flow built
     * from them, so a different request needs a new call to createObservable.
     */
    data class Parameters(
        val orderListRequest: OrderListRequest,
        override val pagingConfig: PagingConfig
    ) : PagingInteractor.Parameters<OrderHistory>

    override fun createObservable(params: Parameters): Flow<PagingData<OrderHistory>> {
        return Pager(
            config = params.pagingConfig,
            pagingSourceFactory = {
                orderHistoryRepositories.observeOrderHistoryList(params.orderListRequest)
            }
        ).flow
    }

}
