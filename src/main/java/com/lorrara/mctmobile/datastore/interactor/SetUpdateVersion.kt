/*
 * Records update information, a version and a URI string, in the settings repository on the
 * caller's context.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.android.kkit.updater.Version
import com.lorrara.mctmobile.datastore.repositories.SettingsRepositories
import javax.inject.Inject

class SetUpdateVersion @Inject constructor(
    private val settingsRepositories: SettingsRepositories
) : Interactor<SetUpdateVersion.Params>() {

    override suspend fun doWork(params: Params) {
        settingsRepositories.setUpdateInfo(params.version, params.uriString)
    }

    /**
     * The version may be null and is forwarded to the repository as is; the URI string is
     * non-null.
     */
    data class Params(
        val version: Version?,
        val uriString: String
    )
}
