/*
 * Asks ShopOrderRepositories to refresh its current data on the IO dispatcher, while callers pass
 * Unit and wait for completion.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers
import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RefreshCurrentPlan @Inject constructor(
    private val shopOrderRepositories: ShopOrderRepositories,
    private val appCoroutineDispatchers: AppCoroutineDispatchers
) : Interactor<Unit>() {
    /**
     * refreshCurrent's result is returned from doWork as the withContext block value, so anything
     * it throws propagates to the caller.
     */
    override suspend fun doWork(params: Unit) = withContext(appCoroutineDispatchers.io){
        shopOrderRepositories.refreshCurrent()
    }
}
