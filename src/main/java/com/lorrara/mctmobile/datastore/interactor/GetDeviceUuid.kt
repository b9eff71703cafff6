/*
 * Returns the device identifier from DeviceIdProvider; doWork narrows the declared String? result
 * to a non-null String.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.SyncResultInteractor
import com.lorrara.mctmobile.DeviceIdProvider
import javax.inject.Inject

class GetDeviceUuid @Inject constructor(private val deviceIdProvider: DeviceIdProvider) :
    SyncResultInteractor<Unit, String?>() {

    override fun doWork(params: Unit): String = deviceIdProvider.getDeviceId()

}
