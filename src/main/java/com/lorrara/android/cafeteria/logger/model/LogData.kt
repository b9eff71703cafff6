/*
 * Defines the entry every flow receives and a factory that stamps its time. logDataOf passes its
 * arguments through unchanged and sets timestamp from System.currentTimeMillis as a Duration, so
 * flows read epoch milliseconds with inWholeMilliseconds.
 */
package com.lorrara.android.cafeteria.logger.model

import com.lorrara.android.cafeteria.logger.constant.LogType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * One log entry; [timestamp] is the wall-clock time since the epoch.
 */
data class LogData(
    val priority: LogPriority,
    val tag: String?,
    val message: String,
    val throwable: Throwable?,
    val timestamp: Duration,
    val type: LogType,
    val payload: Map<String, String>,
    val logcatCommonPrefix: String?,
    val module: String?,
)

/**
 * Stateless; each call reads the wall clock, so entries made in quick succession can share a
 * millisecond.
 */
object LogDataUtil {
    /** An entry stamped with the current time. */
    fun logDataOf(
        priority: LogPriority,
        tag: String?,
        message: String,
        throwable: Throwable?,
        type: LogType,
        payload: Map<String, String>,
        logcatCommonPrefix: String?,
        module: String?,
    ): LogData = LogData(
        priority = priority,
        tag = tag,
        message = message,
        throwable = throwable,
        timestamp = System.currentTimeMillis().milliseconds,
        type = type,
        payload = payload,
        logcatCommonPrefix = logcatCommonPrefix,
        module = module,
    )
}
