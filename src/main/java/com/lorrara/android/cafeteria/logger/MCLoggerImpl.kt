/*
 * Fans each log call out to a set of LoggerFlow sinks and drives flushing and uploading of their
 * buffered records. Flows come from three lists: custom flows that may be added or removed at any
 * time under a lock on that list, function flows (the builder's own, Kibana and a local-file flow)
 * and default flows (logcat when enabled). Builder calls such as tag, type, payload,
 * logOnExtraFlows and reportNow store one-shot options in thread-locals that the next log call on
 * the same thread reads and clears. Uploads run in an IO-dispatcher scope whose SupervisorJob
 * keeps one failed upload from cancelling the others.
 */
package com.lorrara.android.cafeteria.logger

import android.content.Context
import com.lorrara.android.cafeteria.logger.builtinloggerflow.android.LogcatLoggerFlow
import com.lorrara.android.cafeteria.logger.builtinloggerflow.kibana.MCKibanaLoggerFlow
import com.lorrara.android.cafeteria.logger.constant.LogType
import com.lorrara.android.cafeteria.logger.loggerflow.DefaultFileLoggerFlow
import com.lorrara.android.cafeteria.logger.loggerflow.LoggerFlow
import com.lorrara.android.cafeteria.logger.model.LogData
import com.lorrara.android.cafeteria.logger.model.LogDataUtil
import com.lorrara.android.cafeteria.logger.model.LogPriority
import com.lorrara.android.cafeteria.logger.uploadable.LoggerFlowReportable
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Orders the function flows as the builder's own flows first, then Kibana, then the local file
 * flow; a null builder list adds nothing.
 */
@PublishedApi
@Suppress("FunctionName")
internal fun buildFunctionLoggerFlows(
    context: Context,
    mcLoggerConfigBuilder: MCLoggerConfigBuilder,
    mcKibanaConfigBuilder: MCKibanaConfigBuilder,
    isDebug : Boolean
): List<LoggerFlow> = buildList {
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

/**
 * An explicit logcatEnable wins; only when it is null does the debug flag decide, so logcat can be
 * forced on in release or off in debug.
 */
@PublishedApi
@Suppress("FunctionName")
internal fun buildDefaultLoggerFlows(isDebug: Boolean, logcatEnable: Boolean?): List<LoggerFlow> {
    return if (logcatEnable ?: isDebug) {
        listOf(LogcatLoggerFlow)
    } else {
        listOf()
    }
}

/**
 * Full constructor, also used by copyModuleLogger; the two public constructors never set module,
 * so it stays null for them.
 */
internal class MCLoggerImpl private constructor(
    private val logcatCommonPrefix: String? = null,
    private val module: String? = null,
    private val defaultFunctionLoggerFlows: List<LoggerFlow> = emptyList(),
    private val defaultLoggerFlows: List<LoggerFlow> = emptyList(),
    // 支持中途修改
    private val customLoggerFlows: MutableList<LoggerFlow> = mutableListOf(),
) : MCLogger, RemoteOnlyLogger {

    constructor(
        context: Context,
        mcLoggerConfigBuilder: MCLoggerConfigBuilder,
        mcKibanaConfigBuilder: MCKibanaConfigBuilder,
    ) : this(
        logcatCommonPrefix = mcLoggerConfigBuilder.logcatCommonPrefix,
        defaultFunctionLoggerFlows = buildFunctionLoggerFlows(
            context,
            mcLoggerConfigBuilder,
            mcKibanaConfigBuilder,
            mcLoggerConfigBuilder.debug,
        ),
        defaultLoggerFlows = buildDefaultLoggerFlows(
            mcLoggerConfigBuilder.debug,
            mcLoggerConfigBuilder.logcatEnable,
        )
    )

    /**
     * Setup without a Context builds no function flows, so at most logcat is attached until custom
     * flows are added.
     */
    constructor(
        mcSimpleLoggerConfigBuilder: MCSimpleLoggerConfigBuilder,
    ) : this(
        logcatCommonPrefix = mcSimpleLoggerConfigBuilder.logcatCommonPrefix,
        defaultLoggerFlows = buildDefaultLoggerFlows(
            mcSimpleLoggerConfigBuilder.isDebug,
            mcSimpleLoggerConfigBuilder.logcatEnable,
        )
    )

    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Copies the flows in the order custom, function, default under the lock, so callers can
     * iterate the copy while other threads add or remove flows.
     */
    private fun obtainAllLoggerFlows(): List<LoggerFlow> {
        return synchronized(customLoggerFlows) {
            customLoggerFlows + defaultFunctionLoggerFlows + defaultLoggerFlows
        }
    }

    override fun addLoggerFlow(loggerFlow: LoggerFlow): MCLogger {
        synchronized(customLoggerFlows) { customLoggerFlows.add(loggerFlow) }
        return this
    }

    override fun removeLoggerFlow(loggerFlow: LoggerFlow): MCLogger {
        synchronized(customLoggerFlows) { customLoggerFlows.remove(loggerFlow) }
        return this
    }

    override fun clearLoggerFlow(): MCLogger {
        synchronized(customLoggerFlows) { customLoggerFlows.clear() }
        return this
    }

    /**
     * Per-instance, per-thread options: a value set on one thread never reaches a log call on
     * another, and each is removed once read.
     */
    private val explicitTag = ThreadLocal<String>()
    private val explicitType = ThreadLocal<LogType>()
    private val explicitExtraFlows = ThreadLocal<Array<out LoggerFlow>>()
    private val explicitPayload = ThreadLocal<Map<String, String>>()
    private val explicitIsReportNow = ThreadLocal<Boolean>()

    /**
     * apply returns the read value itself and removes it only when present, so a tag applies to
     * exactly one log call.
     */
    private fun getTag(): String? = explicitTag.get().apply {
        if (this != null) {
            explicitTag.remove()
        }
    }

    private fun getType(): LogType? = explicitType.get().apply {
        if (this != null) {
            explicitType.remove()
        }
    }

    override fun tag(tag: String): MCLogger {
        explicitTag.set(tag)
        return this
    }

    override fun type(type: LogType): MCLogger {
        explicitType.set(type)
        return this
    }

    private fun getExtraFlows(): Array<out LoggerFlow>? = explicitExtraFlows.get().apply {
        if (this != null) {
            explicitExtraFlows.remove()
        }
    }

    override fun logOnExtraFlows(vararg loggerFlows: LoggerFlow): MCLogger {
        explicitExtraFlows.set(loggerFlows)
        return this
    }

    private fun getPayload(): Map<String, String>? = explicitPayload.get().apply {
        if (this != null) {
            explicitPayload.remove()
        }
    }

    override fun payload(payload: Map<String, String>): MCLogger {
        explicitPayload.set(payload)
        return this
    }

    /**
     * An unset flag reads as false.
     */
    private fun isReportNow(): Boolean = explicitIsReportNow.get().apply {
        if (this != null) {
            explicitIsReportNow.remove()
        }
    } ?: false

    override fun reportNow(): MCLogger {
        explicitIsReportNow.set(true)
        return this
    }

    override fun v(message: String, vararg args: Any?) {
        doLog(LogPriority.Verbose, message, args)
    }

    /**
     * This form goes straight to the formatted-message overload, so a percent sign in the
     * throwable's message is never parsed as a format specifier; a null message logs as an empty
     * string.
     */
    override fun v(t: Throwable) {
        doLog(LogPriority.Verbose, t.message ?: "", t)
    }

    override fun v(t: Throwable, message: String, vararg args: Any?) {
        doLog(LogPriority.Verbose, message, args, t)
    }

    override fun d(message: String, vararg args: Any?) {
        doLog(LogPriority.Debug, message, args)
    }

    override fun d(t: Throwable) {
        doLog(LogPriority.Debug, t.message ?: "", t)
    }

    override fun d(t: Throwable, message: String, vararg args: Any?) {
        doLog(LogPriority.Debug, message, args, t)
    }

    override fun i(message: String, vararg args: Any?) {
        doLog(LogPriority.Info, message, args)
    }

    override fun i(t: Throwable) {
        doLog(LogPriority.Info, t.message ?: "", t)
    }

    override fun i(t: Throwable, message: String, vararg args: Any?) {
        doLog(LogPriority.Info, message, args, t)
    }

    override fun w(message: String, vararg args: Any?) {
        doLog(LogPriority.Warn, message, args)
    }

    override fun w(t: Throwable) {
        doLog(LogPriority.Warn, t.message ?: "", t)
    }

    override fun w(t: Throwable, message: String, vararg args: Any?) {
        doLog(LogPriority.Warn, message, args, t)
    }

    override fun e(message: String, vararg args: Any?) {
        doLog(LogPriority.Error, message, args)
    }

    override fun e(t: Throwable) {
        doLog(LogPriority.Error, t.message ?: "", t)
    }

    override fun e(t: Throwable, message: String, vararg args: Any?) {
        doLog(LogPriority.Error, message, args, t)
    }

    override fun wtf(message: String, vararg args: Any?) {
        doLog(LogPriority.Assert, message, args)
    }

    override fun wtf(t: Throwable) {
        doLog(LogPriority.Assert, t.message ?: "", t)
    }

    override fun wtf(t: Throwable, message: String, vararg args: Any?) {
        doLog(LogPriority.Assert, message, args, t)
    }

    /**
     * Formats only when args are given, so "50% done" with no args passes through unchanged, while
     * ("%d items", 3) becomes "3 items"; a pattern that does not match its args makes
     * String.format throw.
     */
    private fun preparedMessage(message: String, args: Array<out Any?>): String {
        return if (args.isEmpty()) {
            message
        } else {
            String.format(message, *args)
        }
    }

    private fun doLog(
        priority: LogPriority,
        unPreparedMessage: String,
        args: Array<out Any?>, throwable: Throwable? = null
    ) {
        doLog(priority, preparedMessage(unPreparedMessage, args), throwable)
    }

    /**
     * Reads every one-shot option before branching so none is left over for a later call; an unset
     * type falls back to LogTypeLocal.
     */
    private fun doLog(
        priority: LogPriority, preparedMessage: String, throwable: Throwable? = null
    ) {
        val payload = getPayload() ?: emptyMap()
        val isReportNow = isReportNow()
        val logData = LogDataUtil.logDataOf(
            priority = priority,
            tag = getTag(),
            message = preparedMessage,
            throwable = throwable,
            type = getType().coerceLogType(),
            payload = payload,
            logcatCommonPrefix = logcatCommonPrefix,
            module = module
        )
        // Report-now records bypass the normal log path. Otherwise an empty array from
        // logOnExtraFlows() still counts as set, so only the default flows get the record.
        if (isReportNow) {
            doLogReportNow(logData)
        } else {
            // 指定了额外 flow 时只写入额外 flow 和默认 flow，否则写入全部 flow
            val loggerFlows: List<LoggerFlow> =
                getExtraFlows()?.let { it.toList() + defaultLoggerFlows } ?: obtainAllLoggerFlows()
            loggerFlows.forEach { it.log(logData) }
        }
    }

    /**
     * With extra flows set, only those are searched for reportable flows, without the custom and
     * function lists. Each reportable upload is launched without waiting, chosen flows that are
     * not reportable get nothing, and the default flows log synchronously.
     */
    private fun doLogReportNow(logData: LogData) {
        val extraFlows: List<LoggerFlow> =
            getExtraFlows()?.toList() ?: obtainAllLoggerFlows()
        val loggerFlowUploadAbles = extraFlows
            .filterIsInstance<LoggerFlowReportable>()

        loggerFlowUploadAbles.forEach { reportable ->
            coroutineScope.launch { reportable.reportNow(logData) }
        }

        defaultLoggerFlows.forEach {
            it.log(logData)
        }
    }

    private fun LogType?.coerceLogType() = this ?: LogType.LogTypeLocal

    /**
     * 单独向 [RemoteOnlyLoggerFlow] 发送远程日志。
     *
     * @return 所有匹配 flow 均返回 true 时返回 true，无匹配 flow 返回 false
     */
    override suspend fun reportRemoteOnly(event: RemoteLogEvent): Boolean {
        val remoteOnlyFlows = obtainAllLoggerFlows().filterIsInstance<RemoteOnlyLoggerFlow>()
        if (remoteOnlyFlows.isEmpty()) return false
        val logData = LogData(
            priority = event.priority,
            tag = "CardRead",
            message = event.message,
            throwable = null,
            timestamp = event.timestamp.toDuration(DurationUnit.MILLISECONDS),
            type = LogType.LogTypeLocal,
            payload = event.attachment,
            logcatCommonPrefix = logcatCommonPrefix,
            module = module,
        )
        // map calls every matching flow before all checks the results, so one false does not stop
        // later flows from being called.
        return remoteOnlyFlows.map { it.reportRemoteOnly(logData) }.all { it }
    }

    override fun flush() {
        obtainAllLoggerFlows().forEach { it.flush() }
    }

    /**
     * Returns at once; the report runs in the IO scope.
     */
    override fun report(vararg flowId: String) {
        coroutineScope.launch {
            reportAsync(flowId)
        }
    }

    /**
     * No ids means every flow; otherwise only reportable flows whose flowId is listed. Ids that
     * match nothing leave the list empty, and nothing is flushed or uploaded.
     */
    override suspend fun reportAsync(flowId: Array<out String>) {
        if (flowId.isEmpty()) {
            reportAll()
            return
        }
        val realLoggerFlows = obtainAllLoggerFlows().filter {
            flowId.contains(it.flowId) && it is LoggerFlowReportable
        }
        doReport(realLoggerFlows)
    }

    /**
     * Unlike the filtered path, this passes non-reportable flows too, so they are flushed before
     * the reportable ones upload.
     */
    private suspend fun reportAll() {
        val realLoggerFlows = obtainAllLoggerFlows()
        doReport(realLoggerFlows)
    }

    /**
     * Flushes every given flow, waits 50 ms, then starts each reportable upload concurrently and
     * suspends until all finish; awaitAll rethrows the first failure.
     */
    private suspend fun doReport(realLoggerFlows: List<LoggerFlow>) {
        if (realLoggerFlows.isEmpty()) {
            return
        }
        realLoggerFlows.forEach { it.flush() }
        delay(50)
        realLoggerFlows.asSequence()
            .filterIsInstance<LoggerFlowReportable>()
            .map { loggerFlowUploadAble ->
                coroutineScope.async { loggerFlowUploadAble.report() }
            }
            .toList()
            .awaitAll()
    }

    /**
     * The copy shares the function and default flow lists but gets its own copy of the custom
     * flows, so later add or remove calls on either logger leave the other unchanged. It also gets
     * its own scope and thread-locals.
     */
    override fun copyModuleLogger(module: String): MCLogger {
        return MCLoggerImpl(
            logcatCommonPrefix = logcatCommonPrefix,
            module = module,
            defaultFunctionLoggerFlows = defaultFunctionLoggerFlows,
            defaultLoggerFlows = defaultLoggerFlows,
            customLoggerFlows = synchronized(customLoggerFlows) { customLoggerFlows.toMutableList() }
        )
    }

}
