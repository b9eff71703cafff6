package com.lorrara.android.cafeteria.logger.builtinloggerflow.android

import android.util.Log
import com.lorrara.android.cafeteria.logger.loggerflow.LoggerFlow
import com.lorrara.android.cafeteria.logger.model.LogData

/**
 * Writes entries to logcat; the tag joins the common prefix, the module and the entry's tag.
 */
object LogcatLoggerFlow : LoggerFlow {
    override val flowId: String = "LogcatLoggerFlow"

    override fun log(logData: LogData) {
        val tag = listOfNotNull(logData.logcatCommonPrefix, logData.module, logData.tag)
            .joinToString("-")
            .ifEmpty { "MCLogger" }
        val message = logData.throwable
            ?.let { "${logData.message}\n${Log.getStackTraceString(it)}" }
            ?: logData.message
        Log.println(logData.priority.androidPriority, tag, message)
    }

    override fun flush() = Unit
}
