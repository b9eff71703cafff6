package com.lorrara.android.cafeteria.logger.uploadable

import com.lorrara.android.cafeteria.logger.model.LogData

/**
 * A flow that can upload: everything it holds ([report]) or one entry at once ([reportNow]).
 */
interface LoggerFlowReportable {
    suspend fun report()

    suspend fun reportNow(logData: LogData)
}
