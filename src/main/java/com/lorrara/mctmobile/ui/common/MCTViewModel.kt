/*
 * Base view model that gives each subclass a message manager and a loading counter, and publishes
 * the counter's stream as a state flow for the UI to read.
 */
package com.lorrara.mctmobile.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.network.ObservableLoadingCounter
import com.lorrara.android.cafeteria.network.UiMessageManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

open class MCTViewModel : ViewModel() {

    val uiMessageManager = UiMessageManager()

    val observableLoadingCounter = ObservableLoadingCounter()


    /**
     * Eagerly starts collecting at construction, and the flow holds Pair(false, null) until the
     * counter emits.
     */
    val loadingState = observableLoadingCounter.observable
        .stateIn(viewModelScope, SharingStarted.Eagerly, Pair(false, null))
}
