package com.lorrara.android.cafeteria.logger

import android.content.Context
import com.lorrara.android.cafeteria.logger.constant.LogType
import com.lorrara.android.cafeteria.logger.loggerflow.LoggerFlow

/**
 * The app's logger. tag/type/payload/logOnExtraFlows/reportNow set options for the next log call
 * on the same thread only; the log calls hand the entry to the logger flows.
 */
interface MCLogger {
    fun addLoggerFlow(loggerFlow: LoggerFlow): MCLogger
    fun removeLoggerFlow(loggerFlow: LoggerFlow): MCLogger
    fun clearLoggerFlow(): MCLogger

    fun tag(tag: String): MCLogger
    fun type(type: LogType): MCLogger
    fun logOnExtraFlows(vararg loggerFlows: LoggerFlow): MCLogger
    fun payload(payload: Map<String, String>): MCLogger
    fun reportNow(): MCLogger

    fun v(message: String, vararg args: Any?)
    fun v(t: Throwable)
    fun v(t: Throwable, message: String, vararg args: Any?)
    fun d(message: String, vararg args: Any?)
    fun d(t: Throwable)
    fun d(t: Throwable, message: String, vararg args: Any?)
    fun i(message: String, vararg args: Any?)
    fun i(t: Throwable)
    fun i(t: Throwable, message: String, vararg args: Any?)
    fun w(message: String, vararg args: Any?)
    fun w(t: Throwable)
    fun w(t: Throwable, message: String, vararg args: Any?)
    fun e(message: String, vararg args: Any?)
    fun e(t: Throwable)
    fun e(t: Throwable, message: String, vararg args: Any?)
    fun wtf(message: String, vararg args: Any?)
    fun wtf(t: Throwable)
    fun wtf(t: Throwable, message: String, vararg args: Any?)

    /** Writes out what the flows buffer. */
    fun flush()

    /** Uploads the reportable flows (all of them when no id is given), in the background. */
    fun report(vararg flowId: String)

    suspend fun reportAsync(flowId: Array<out String>)

    /** A logger sharing this one's flows whose entries carry [module]. */
    fun copyModuleLogger(module: String): MCLogger

    companion object {
        /** The app logger: caller flows, Kibana and the local log file, plus logcat when enabled. */
        operator fun invoke(
            context: Context,
            mcLoggerConfigBuilder: MCLoggerConfigBuilder,
            mcKibanaConfigBuilder: MCKibanaConfigBuilder,
        ): MCLogger = MCLoggerImpl(context, mcLoggerConfigBuilder, mcKibanaConfigBuilder)

        /** A logger with the default (logcat) flow only. */
        operator fun invoke(mcSimpleLoggerConfigBuilder: MCSimpleLoggerConfigBuilder): MCLogger =
            MCLoggerImpl(mcSimpleLoggerConfigBuilder)
    }
}
