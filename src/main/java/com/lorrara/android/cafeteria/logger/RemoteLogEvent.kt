package com.lorrara.android.cafeteria.logger

import com.lorrara.android.cafeteria.logger.model.LogPriority

/**
 * Priority falls back to Info when callers omit it.
 */
data class RemoteLogEvent(
    val message : String,
    val payload : Map<String, String>,
    val timestampMs : Long,
    val priority : LogPriority = LogPriority.Info,
)
