package com.lorrara.android.cafeteria.logger

import android.content.Context
import com.lorrara.android.cafeteria.logger.builtinloggerflow.android.LogcatLoggerFlow
import com.lorrara.android.cafeteria.logger.builtinloggerflow.kibana.MCKibanaLoggerFlow
import com.lorrara.android.cafeteria.logger.loggerflow.DefaultFileLoggerFlow
import com.lorrara.android.cafeteria.logger.loggerflow.LoggerFlow

@PublishedApi
@Suppress("FunctionName")
internal fun buildFunctionLoggerFlows(
    context: Context,
    mcLoggerConfigBuilder: MCLoggerConfigBuilder,
    mcKibanaConfigBuilder: MCKibanaConfigBuilder,
    isDebug : Boolean
): List<LoggerFlow> = buildList {
    // A null loggerFlows adds nothing. Caller-supplied flows come first, then Kibana, then the
    // local file flow.
    addAll(mcLoggerConfigBuilder.loggerFlows ?: emptyList())
    // Kibana LoggerFlow
    val kibanaLoggerFlow =  MCKibanaLoggerFlow(
        context = context,
        mcKibanaConfigBuilder = mcKibanaConfigBuilder,
        isDebug = isDebug
    )
    add(kibanaLoggerFlow)
    // LocalFile LoggerFlow
    val loggerFlow = DefaultFileLoggerFlow(
        context = context,
        loggerFlowName = "LocalLogFileLoggerFlow",
        directoryName = "local_log"
    )
    add(loggerFlow)
}

@PublishedApi
@Suppress("FunctionName")
internal fun buildDefaultLoggerFlows(isDebug: Boolean, logcatEnable: Boolean?): List<LoggerFlow> {
    // An explicit logcatEnable wins over isDebug. When it is null, logcat follows isDebug, so a
    // release build with null gets no default flows.
    return if (logcatEnable ?: isDebug) {
        listOf(LogcatLoggerFlow)
    } else {
        listOf()
    }
}
