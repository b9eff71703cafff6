/*
 * Fetches one order's history detail by id and returns it as an OrderHistoryDetail through
 * SuspendingWorkInteractor, which, unlike the plain Interactor used by the other files, declares a
 * result type.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers
import com.lorrara.android.cafeteria.network.SuspendingWorkInteractor
import com.lorrara.mctmobile.datastore.data.api.OrderHistoryDetail
import com.lorrara.mctmobile.datastore.repositories.OrderHistoryRepositories
import javax.inject.Inject
import kotlinx.coroutines.withContext

class QueryOrderDetail @Inject constructor(
    private val orderHistoryRepositories: OrderHistoryRepositories,
    private val dispatchers: AppCoroutineDispatchers
) : SuspendingWorkInteractor<QueryOrderDetail.Params, OrderHistoryDetail>() {

    /**
     * The repository query runs on the IO dispatcher, and the !! turns a null result into a
     * NullPointerException instead of a nullable return.
     */
    override suspend fun doWork(params: Params) = withContext(dispatchers.io) {
        orderHistoryRepositories.queryOrderDetail(params.orderId)!!}

    data class Params(val orderId: Long)
}
