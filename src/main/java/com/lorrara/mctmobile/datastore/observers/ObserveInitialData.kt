/*
 * Exposes the device init repository's nullable InitialData as a StateFlow, taken straight from
 * observeIsDeviceReadyFlow.
 */
package com.lorrara.mctmobile.datastore.observers

import com.lorrara.android.cafeteria.iot.core.InitialData
import com.lorrara.android.cafeteria.network.SubjectWithInitInteractor
import com.lorrara.mctmobile.datastore.repositories.InitDeviceRepositories

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class ObserveInitialData @Inject constructor(
    private val initDeviceRepositories: InitDeviceRepositories
) : SubjectWithInitInteractor<InitialData?>() {

    /**
     * Collectors must treat null as a possible value, and the read-only StateFlow type keeps
     * callers from setting it.
     */
    override fun doWork(): StateFlow<InitialData?> {
        return initDeviceRepositories.observeIsDeviceReadyFlow()
    }

}
