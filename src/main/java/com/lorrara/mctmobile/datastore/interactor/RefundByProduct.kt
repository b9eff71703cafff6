/*
 * Refunds selected products of one order. It hands the order identifier and the list of product
 * refund items to the order history repository, and the call runs on the IO dispatcher.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers
import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.mctmobile.datastore.data.api.ProductRefundItem
import com.lorrara.mctmobile.datastore.repositories.OrderHistoryRepositories
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RefundByProduct @Inject constructor(
    private val orderHistoryRepositories: OrderHistoryRepositories,
    private val dispatchers: AppCoroutineDispatchers
) : Interactor<RefundByProduct.Params>() {

    override suspend fun doWork(params: Params) {
        // The repository call runs on the IO dispatcher, so the caller's context is not blocked
        // while the refund call runs.
        withContext(dispatchers.io) {
            orderHistoryRepositories.refundByProduct(
                params.identifier,
                params.refundProductItems
            )
        }
    }

    data class Params(
        val identifier: String,
        val refundProductItems: List<ProductRefundItem>
    )
}
