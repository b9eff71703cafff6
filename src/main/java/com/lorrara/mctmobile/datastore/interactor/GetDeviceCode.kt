/*
 * Returns the device code held in McSystemSettingsGroup, read synchronously with no input; the
 * result is nullable, so callers must handle null.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.SyncResultInteractor
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup
import javax.inject.Inject

class GetDeviceCode @Inject constructor(private val mcSystemSettingsGroup: McSystemSettingsGroup) :
    SyncResultInteractor<Unit, String?>() {

    override fun doWork(params: Unit): String? = mcSystemSettingsGroup.code
}
