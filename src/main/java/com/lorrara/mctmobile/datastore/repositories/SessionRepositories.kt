/*
 * Exposes the login state as a boolean state flow and passes login and logout on to the user
 * service. The flow maps each user status to a boolean. It is shared eagerly in its own scope on
 * the io dispatcher and is seeded from the current status, so it has a value from the start.
 */
package com.lorrara.mctmobile.datastore.repositories

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers
import com.lorrara.android.cafeteria.user.PasswordLoginRequest
import com.lorrara.android.cafeteria.user.UserService
import com.lorrara.android.cafeteria.user.userStatus

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@Singleton
class SessionRepositories @Inject constructor(
    appCoroutineDispatchers: AppCoroutineDispatchers,
    private val userService: UserService
) {
    private val coroutineScope = CoroutineScope(appCoroutineDispatchers.io + SupervisorJob())

    private val isLogin: StateFlow<Boolean> = userService.userStatusFlow
        .map { it.isLogin() }
        .stateIn(
            coroutineScope, SharingStarted.Eagerly, userService.userStatus.isLogin()
        )

    fun observeIsLogin() = isLogin

    suspend fun login(username: String, password: String) {
        // getOrThrow rethrows a failed login to the caller.
        userService.login(PasswordLoginRequest(username, password)).getOrThrow()
    }

    suspend fun logout() {
        userService.logout()
    }
}
