/*
 * Queues the entries that pass the configured loggable check as JSON objects, posts them to the
 * log server in batches, and uploads the local log files on request. log() appends under the
 * deque's monitor, drops the oldest past the cap and starts a background send once a batch's worth
 * is waiting. sendPending drains the whole queue under sendMutex and puts the entries back at the
 * front if the post fails. reportNow and reportRemoteOnly post one entry at once, outside the
 * queue. Every post wraps its entries with product, version and debug flag.
 */
package com.lorrara.android.cafeteria.logger.builtinloggerflow.kibana

import android.content.Context
import android.util.Log
import com.lorrara.android.cafeteria.logger.MCKibanaConfigBuilder
import com.lorrara.android.cafeteria.logger.RemoteOnlyLoggerFlow
import com.lorrara.android.cafeteria.logger.loggerflow.LoggerFlow
import com.lorrara.android.cafeteria.logger.model.LogData
import com.lorrara.android.cafeteria.logger.uploadable.LoggerFlowReportable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the loggable entries to the log server (`POST <SERVER_URL>/mc/log/batch`) in batches, at
 * once for reportNow and remote-only entries; report() also uploads the local log files
 * (`POST <SERVER_URL>/mc/log/file`). The common payload is read when a batch is sent.
 */
class MCKibanaLoggerFlow(
    context: Context,
    private val mcKibanaConfigBuilder: MCKibanaConfigBuilder,
    private val isDebug: Boolean,
) : LoggerFlow, LoggerFlowReportable, RemoteOnlyLoggerFlow {

    override val flowId: String = FLOW_ID

    private val localLogDirectory = File(context.filesDir, LOCAL_LOG_DIRECTORY_NAME)
    /**
     * Oldest entry sits at the front; every access happens inside synchronized(pending), since
     * log() runs on callers' threads and sendPending on IO.
     */
    private val pending = ArrayDeque<JsonObject>()
    /**
     * Lets only one sendPending drain and post at a time; single-entry sends do not take it.
     */
    private val sendMutex = Mutex()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    override fun log(logData: LogData) {
        if (!mcKibanaConfigBuilder.loggable(logData)) return
        val full = synchronized(pending) {
            pending.addLast(logData.toJson())
            // Past the cap the oldest go first: a 1001st entry removes the one queued earliest.
            while (pending.size > MAX_PENDING) pending.removeFirst()
            // True from the 20th queued entry on, so while the queue stays full each further entry
            // tries the send again.
            pending.size >= BATCH_SIZE
        }
        // One send at a time: while one is running (or failing), new lines only queue.
        if (full && !sendMutex.isLocked) coroutineScope.launch { sendPending() }
    }

    override fun flush() {
        // Sends whatever is queued, even below a batch, and returns before the post finishes.
        coroutineScope.launch { sendPending() }
    }

    override suspend fun report() {
        // Queue first, then the files; neither result is passed on.
        sendPending()
        uploadLogFiles()
    }

    override suspend fun reportNow(logData: LogData) {
        // Posts at once, outside the queue and the mutex, so it does not wait behind a running
        // batch.
        send(listOf(logData.toJson()))
    }

    override suspend fun reportRemoteOnly(logData: LogData): Boolean = send(listOf(logData.toJson()))

    /** Sends what is queued; on failure the entries go back to the queue. */
    private suspend fun sendPending(): Boolean = sendMutex.withLock {
        // Copy and clear under the lock so log() keeps queueing during the slow post.
        val batch = synchronized(pending) { pending.toList().also { pending.clear() } }
        if (batch.isEmpty()) return@withLock true
        // On failure the batch goes back in front of newer entries in its own order: for [a, b,
        // c], c, then b, then a are added first.
        send(batch).also { sent ->
            if (!sent) synchronized(pending) { batch.asReversed().forEach { pending.addFirst(it) } }
        }
    }

    private suspend fun send(entries: List<JsonObject>): Boolean {
        val body = buildJsonObject {
            put("product", mcKibanaConfigBuilder.productName)
            put("version", mcKibanaConfigBuilder.productVersion)
            put("debug", isDebug)
            putJsonObject("common") {
                // If reading the payload throws, common is an empty object and the post still
                // goes.
                commonPayload().forEach { (key, value) -> put(key, value) }
            }
            put("logs", buildJsonArray { entries.forEach { add(it) } })
        }
        return post(
            "$SERVER_URL/mc/log/batch",
            body.toString().toRequestBody(JSON),
        )
    }

    private suspend fun uploadLogFiles(): Boolean {
        // Regular files only, in name order; a missing directory makes listFiles return null,
        // which counts as nothing to upload.
        val files = localLogDirectory.listFiles { file -> file.isFile }?.sortedBy { it.name } ?: return true
        val deviceId = commonPayload()["deviceId"].orEmpty()
        // map posts every file in turn, even after one fails; the result is true only if all
        // succeeded, and true when there are none.
        return files.map { file ->
            val url = "$SERVER_URL/mc/log/file".toHttpUrl().newBuilder()
                .addQueryParameter("product", mcKibanaConfigBuilder.productName)
                .addQueryParameter("version", mcKibanaConfigBuilder.productVersion)
                .addQueryParameter("deviceId", deviceId)
                .addQueryParameter("name", file.name)
                .build()
                .toString()
            post(url, file.asRequestBody(TEXT))
        }.all { it }
    }

    private suspend fun post(url: String, body: RequestBody): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            // Any thrown exception counts as failure; use closes the response, and only 2xx
            // answers count as sent.
            client.newCall(Request.Builder().url(url).post(body).build()).execute().use { it.isSuccessful }
        }.getOrDefault(false)
    }

    private fun commonPayload(): Map<String, String> =
        runCatching { mcKibanaConfigBuilder.obtainCommonPayloads().toMap() }.getOrDefault(emptyMap())

    private fun LogData.toJson(): JsonObject = buildJsonObject {
        put("timestamp", timestamp.inWholeMilliseconds)
        put("priority", priority.name)
        put("type", type.name)
        put("tag", tag)
        put("module", module)
        put("message", message)
        put("throwable", throwable?.let { Log.getStackTraceString(it) })
        putJsonObject("payload") { payload.forEach { (key, value) -> put(key, value) } }
    }

    companion object {
        const val FLOW_ID = "MCKibanaLoggerFlow"

        /** The log server. */
        const val SERVER_URL = "https://log.service.example"

        /** Where buildFunctionLoggerFlows puts the local file flow, under the files dir. */
        const val LOCAL_LOG_DIRECTORY_NAME = "local_log"

        private const val BATCH_SIZE = 20
        private const val MAX_PENDING = 1000
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val TEXT = "text/plain; charset=utf-8".toMediaType()
    }
}
