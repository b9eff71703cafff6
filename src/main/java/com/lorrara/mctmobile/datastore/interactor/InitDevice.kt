/*
 * Runs the repository's device initialization as a parameterless interactor, moved onto the
 * injected IO dispatcher.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers
import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.mctmobile.datastore.repositories.InitDeviceRepositories
import javax.inject.Inject
import kotlinx.coroutines.withContext

class InitDevice @Inject constructor(private val initDeviceRepositories: InitDeviceRepositories,
                                              private val dispatchers: AppCoroutineDispatchers
) : Interactor<Unit>() {

    /**
     * withContext suspends the caller until initDevice finishes, and the block's last expression
     * becomes doWork's return value.
     */
    override suspend fun doWork(params: Unit) = withContext(dispatchers.io) {
        initDeviceRepositories.initDevice()
    }
}
