/*
 * Ends the session by calling SessionRepositories.logout on the injected IO dispatcher, and takes
 * no input, hence Interactor<Unit>.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers
import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.mctmobile.datastore.repositories.SessionRepositories
import javax.inject.Inject
import kotlinx.coroutines.withContext

class Logout @Inject constructor(private val sessionRepositories: SessionRepositories,
                                          private val dispatchers: AppCoroutineDispatchers
) : Interactor<Unit>() {

    /**
     * The caller stays suspended until logout returns, and its result becomes doWork's value.
     */
    override suspend fun doWork(params: Unit) = withContext(dispatchers.io) {
        sessionRepositories.logout()
    }
}
