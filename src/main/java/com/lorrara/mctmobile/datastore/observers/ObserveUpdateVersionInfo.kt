/*
 * Exposes the settings repository's update version info as a MutableStateFlow of a nullable value,
 * passed through unchanged.
 */
package com.lorrara.mctmobile.datastore.observers

import com.lorrara.android.cafeteria.network.SubjectWithInitInteractor
import com.lorrara.mctmobile.datastore.data.local.UpdateVersionInfo
import com.lorrara.mctmobile.datastore.repositories.SettingsRepositories

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class ObserveUpdateVersionInfo @Inject constructor(
    private val settingsRepositories: SettingsRepositories
) : SubjectWithInitInteractor<UpdateVersionInfo?>() {

    /**
     * Collectors must handle null; holders of this mutable flow can also assign new info, and a
     * value equal to the current one does not emit again.
     */
    override fun doWork(): MutableStateFlow<UpdateVersionInfo?> {
        return settingsRepositories.observeUpdateVersionInfoFlow()
    }
}
