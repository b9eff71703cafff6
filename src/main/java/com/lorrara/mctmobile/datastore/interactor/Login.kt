/*
 * Sends a username and password from the Params data class to SessionRepositories.login, running
 * the call on the injected IO dispatcher.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers
import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.mctmobile.datastore.repositories.SessionRepositories
import javax.inject.Inject
import kotlinx.coroutines.withContext

class Login @Inject constructor(
    private val sessionRepositories: SessionRepositories,
    private val dispatchers: AppCoroutineDispatchers
) : Interactor<Login.Params>() {

    /**
     * Whatever login returns is what doWork returns, because withContext yields its block's last
     * expression, and exceptions thrown inside reach the caller.
     */
    override suspend fun doWork(params: Params) = withContext(dispatchers.io) {
        sessionRepositories.login(params.username, params.password)
    }

    data class Params(
        val username: String,
        val password: String
    )
}
