/*
 * Polls a backend for undelivered messages at a fixed interval and passes each one on as a JSON
 * string through the base platform's message dispatch. connect starts the polling flow as a job
 * and reports Connected, and disconnect cancels and joins that job and then reports
 * ConnectionLost. Both run under one mutex, so they never change the job at the same time. The
 * begin-time cursor is saved in settings, so a later connect resumes where the last poll left off.
 */
package com.lorrara.android.cafeteria.iot.platform.polling

import com.lorrara.android.cafeteria.iot.core.ConnectionState
import com.lorrara.android.cafeteria.iot.core.IotPlatform
import com.lorrara.android.cafeteria.iot.core.internal.humanTime
import com.lorrara.android.cafeteria.network.response.http.dataOrThrow
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.truetime.nowInMillis
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

internal class PollingIotPlatform @AssistedInject constructor(
        @Assisted("tag") tag: String,
        @Assisted("backendName") backendName: String?,
        @Assisted private val pollingInterval: Long, // in milliseconds
        private val settings: Settings,
        private val api: Api,
        private val mcTrueTime: MCTrueTime,
) : IotPlatform(tag, backendName) {

    /**
     * The running poll loop; it is read and replaced only while connectionMutex is held.
     */
    private var pollingJob: Job? = null
    private val connectionMutex = Mutex()

    private fun getPollingFlow(): Flow<String> = flow {
        // A stored value is used only if it is positive; with 0 stored, polling starts one day
        // (86,400,000 ms) before the current true time.
        var beginTime = settings.pollingBeginTime.takeIf { it > 0 }
                ?: (mcTrueTime.nowInMillis() - 1.days.inWholeMilliseconds)
        while (coroutineContext.isActive) {
            val requestParamsLogMessage = "${beginTime}, ${humanTime(beginTime)}"
            // If the request or dataOrThrow fails, the error is logged, beginTime stays the same
            // and the same window is queried again after the delay.
            runCatching { api.queryUndeliveredMessage(beginTime).dataOrThrow().messages }
                    .onSuccess { undeliveredMessages ->
                        mcLogger.i("Polling success with begin time: $requestParamsLogMessage, count = ${undeliveredMessages.size}")
                        val messages = undeliveredMessages.map { it.jsonObject }
                        // Only the first message's createTime moves the cursor.
                        val nextCreateTime = messages.firstOrNull()?.get("createTime")?.jsonPrimitive?.long
                        if (nextCreateTime != null) {
                            // The shift keeps the loop from querying the same timestamp again:
                            // beginTime 1000 with a first createTime of 1000 gives 6000, while a
                            // first createTime of 1500 gives 1500.
                            beginTime = if (beginTime == nextCreateTime) {
                                nextCreateTime + POLLING_TIME_SHIFT_MILLISECONDS
                            } else {
                                nextCreateTime
                            }
                            // The cursor is saved before the messages are emitted.
                            settings.pollingBeginTime = beginTime
                        }
                        messages.forEach { emit(it.toString()) }
                    }
                    .onFailure { mcLogger.e(it, "Polling failed with begin time: $requestParamsLogMessage") }

            // The wait applies after both success and failure.
            delay(pollingInterval)
        }
    }

    override fun connect() {
        // UNDISPATCHED runs the body at once in the caller's thread, up to its first suspension.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            connectionMutex.withLock {
                val job = pollingJob
                // A job that has finished or been cancelled is replaced; while a job is active,
                // connect does nothing and no second Connected is sent.
                if (job == null || !job.isActive) {
                    pollingJob = getPollingFlow()
                            .onEach { message -> dispatchMessage(message) }
                            .launchIn(this)
                    dispatchConnectionState(ConnectionState.Connected(tag, backendName))
                }
            }
        }
    }

    override fun disconnect() {
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            connectionMutex.withLock {
                val job = pollingJob
                // When no job is active, nothing is sent, so repeated disconnects report
                // ConnectionLost only once.
                if (job?.isActive != true) {
                    return@launch
                }
                // The job is joined so that ConnectionLost is sent only after the loop has
                // stopped.
                pollingJob?.cancelAndJoin()
                dispatchConnectionState(ConnectionState.ConnectionLost(tag, backendName, null))
            }
        }
    }

    companion object {
        /**
         * Milliseconds added to the cursor when the first createTime equals the current begin
         * time.
         */
        private const val POLLING_TIME_SHIFT_MILLISECONDS = 5000
    }
}
