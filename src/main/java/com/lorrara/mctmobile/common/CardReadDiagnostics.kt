/*
 * Builds card-read diagnostic events, each tagged with a per-process session id and a rising
 * sequence number, and uploads each one on a background scope without blocking the caller. Events
 * reach the server only when the logger is a RemoteOnlyLogger; otherwise they are dropped.
 */
package com.lorrara.mctmobile.common

import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.logger.RemoteLogEvent
import com.lorrara.android.cafeteria.logger.RemoteOnlyLogger
import com.lorrara.android.cafeteria.logger.model.LogPriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CardReadDiagnostics(
    private val logger: MCLogger,
    private val uploadScope: CoroutineScope,
) {
    /**
     * The default scope uses SupervisorJob, so one failed upload job does not cancel the scope for
     * later uploads.
     */
    @Inject
    constructor(logger: MCLogger) : this(logger, CoroutineScope(SupervisorJob() + Dispatchers.IO))

    private val processSession = UUID.randomUUID().toString()
    private val sequence = AtomicLong()

    fun record(
        type: String,
        values: Map<String, String> = emptyMap(),
        warning: Boolean = false,
    ) {
        // The three tag keys are added last, so they override same-named keys in values; the first
        // event gets diagnosticSeq "1".
        val event = RemoteLogEvent(
            message = "[CardRead] $type",
            attachment = values + mapOf(
                "cardStage" to type,
                "cardProcessSession" to processSession,
                "diagnosticSeq" to sequence.incrementAndGet().toString(),
            ),
            timestamp = System.currentTimeMillis(),
            priority = if (warning) LogPriority.Warn else LogPriority.Info,
        )
        uploadScope.launch {
            try {
                (logger as? RemoteOnlyLogger)?.reportRemoteOnly(event)
            } catch (e: Exception) {
                // Upload failures are ignored
            }
        }
    }
}
