/*
 * Exposes the device's initial data as a state flow for the UI and starts device initialisation on
 * request. The init call runs in the view model scope, so clearing the view model cancels any
 * unfinished initialisation.
 */
package com.lorrara.mctmobile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.iot.core.InitialData
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.collectStatus
import com.lorrara.mctmobile.datastore.interactor.InitDevice
import com.lorrara.mctmobile.datastore.observers.ObserveInitialData
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class InitViewModel @Inject constructor(
    private val initDevice: InitDevice,
    observeInitialData: ObserveInitialData,
    private val mcLogger: MCLogger,
) : ViewModel() {
    val initialDataStateFlow: StateFlow<InitialData?> = observeInitialData()

    fun init() {
        viewModelScope.launch {
            // The call returns nothing to its caller; observers see the result only through
            // initialDataStateFlow.
            initDevice(Unit).collectStatus(logger = mcLogger)
        }
    }
}
