/*
 * Input to reportRemoteOnly: attachments become the payload, timestamp is read as milliseconds,
 * priority defaults to Info.
 */
package com.lorrara.android.cafeteria.logger

import com.lorrara.android.cafeteria.logger.model.LogPriority

data class RemoteLogEvent(
    val message : String,
    val attachment : Map<String, String>,
    val timestamp : Long,
    val priority : LogPriority = LogPriority.Info,
)
