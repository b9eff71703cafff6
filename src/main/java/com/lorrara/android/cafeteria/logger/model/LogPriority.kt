package com.lorrara.android.cafeteria.logger.model

import android.util.Log

/**
 * Ordered from least to most severe; [androidPriority] is the matching android.util.Log level.
 */
enum class LogPriority(val androidPriority: Int) {
    Verbose(Log.VERBOSE),
    Debug(Log.DEBUG),
    Info(Log.INFO),
    Warn(Log.WARN),
    Error(Log.ERROR),
    Assert(Log.ASSERT),
}
