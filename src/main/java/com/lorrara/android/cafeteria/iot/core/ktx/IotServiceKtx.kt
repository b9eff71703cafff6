package com.lorrara.android.cafeteria.iot.core.ktx

import com.lorrara.android.cafeteria.iot.core.InitialData
import com.lorrara.android.cafeteria.iot.core.IotService

/**
 * Device init V1. [uuid] (or [oldSN] / [playID]) asks the backend for a known device;
 * [isRefreshAllData] also reads and writes the device backup in external storage.
 */
suspend fun IotService.init(
    oldSN: String?,
    playID: Int?,
    uuid: String?,
    isRefreshAllData: Boolean = false,
): Result<InitialData> = initializerMediator.init(oldSN, playID, uuid, isBackupToExternalStorage = isRefreshAllData)
