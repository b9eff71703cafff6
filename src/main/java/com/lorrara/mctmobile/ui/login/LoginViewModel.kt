/*
 * Keeps the username and password typed on the login screen as Compose state and, when login() is
 * called, runs the Login interactor with them, passing its result to collectStatus with the
 * inherited loading counter, logger and message manager.
 */
package com.lorrara.mctmobile.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.collectStatus
import com.lorrara.mctmobile.datastore.interactor.Login
import com.lorrara.mctmobile.ui.common.MCTViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    val login: Login,
    val mcLogger: MCLogger
) : MCTViewModel() {

    val username: MutableState<String> = mutableStateOf("")
    val password: MutableState<String> = mutableStateOf("")

    /**
     * Each call launches a new coroutine in viewModelScope with the field values read at that
     * moment; the inner login(...) call resolves to the injected interactor property.
     */
    fun login() {
        viewModelScope.launch {
            login(Login.Params(username.value, password.value)).collectStatus(
                observableLoadingCounter, mcLogger, uiMessageManager
            )
        }
    }
}
