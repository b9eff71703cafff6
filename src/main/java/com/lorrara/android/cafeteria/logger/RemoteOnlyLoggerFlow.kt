/*
 * Implemented by flows that upload a single record remotely, reporting success.
 */
package com.lorrara.android.cafeteria.logger

import com.lorrara.android.cafeteria.logger.model.LogData

internal interface RemoteOnlyLoggerFlow {
    suspend fun reportRemoteOnly(logData: LogData): Boolean
}
