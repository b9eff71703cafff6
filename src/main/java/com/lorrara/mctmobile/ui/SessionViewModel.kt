/*
 * Holds the login state as a StateFlow, obtained once at construction by invoking
 * ObserveLoginState, for the UI to collect.
 */
package com.lorrara.mctmobile.ui

import androidx.lifecycle.ViewModel
import com.lorrara.mctmobile.datastore.observers.ObserveLoginState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class SessionViewModel @Inject constructor(
    observeLoginState: ObserveLoginState,
) : ViewModel() {
    val loginState: StateFlow<Boolean> = observeLoginState()
}
