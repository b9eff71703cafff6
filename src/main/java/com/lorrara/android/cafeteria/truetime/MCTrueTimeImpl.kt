/*
 * Keeps a clock offset in memory. sync launches a coroutine that tries measureOffset up to
 * maxAttempts times, waiting retryDelay after each failure, and stores the first success.
 * currentTimeMillis adds the stored offset to the device clock. If every attempt fails, the offset
 * keeps its previous value, which is 0 at start.
 */
package com.lorrara.android.cafeteria.truetime

import com.lorrara.android.cafeteria.logger.MCLogger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Asks the time server for its clock and keeps the difference to the device clock, taking half
 * the round trip as the answer's travel time.
 */
class MCTrueTimeImpl @Inject constructor(
    private val mcLogger: MCLogger,
    dispatcher: CoroutineDispatcher,
    private val mcParameters: MCParameters,
) : MCTrueTime {

    /**
     * With SupervisorJob, one failed sync job does not cancel the scope, so later sync calls can
     * still launch.
     */
    private val coroutineScope = CoroutineScope(dispatcher + SupervisorJob())

    private val client = OkHttpClient.Builder()
        .callTimeout(mcParameters.timeout.inWholeMilliseconds, java.util.concurrent.TimeUnit.MILLISECONDS)
        .build()

    /**
     * Written on the dispatcher's thread and read from any caller's thread; Volatile makes each
     * read see the latest write.
     */
    @Volatile
    private var offsetMillis: Long = 0

    override fun sync(): Job = coroutineScope.launch {
        repeat(mcParameters.maxAttempts) { attempt ->
            val result = runCatching { measureOffset() }
            result.onSuccess { offset ->
                offsetMillis = offset
                mcLogger.i("true time synced, offset = %d ms", offset)
                // Leaves the whole job, not just this attempt, so no further attempts run after a
                // success.
                return@launch
            }
            result.onFailure { mcLogger.w(it, "true time sync failed, attempt = %d", attempt + 1) }
            // There is no wait after the last attempt. Example: with 3 attempts and a 2 s delay, a
            // sync that fails throughout waits twice.
            if (attempt + 1 < mcParameters.maxAttempts) delay(mcParameters.retryDelay)
        }
    }

    override fun currentTimeMillis(): Long = System.currentTimeMillis() + offsetMillis

    private fun measureOffset(): Long {
        val request = Request.Builder().url(mcParameters.timeServerUrl).get().build()
        val sentAt = System.currentTimeMillis()
        val body = client.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "time server answered ${response.code}" }
            response.body!!.string()
        }
        val receivedAt = System.currentTimeMillis()
        val envelope = Json.parseToJsonElement(body).jsonObject
        check(envelope["resultCode"]?.jsonPrimitive?.content == "OK") { "time server answered $body" }
        val serverTime = envelope["data"]!!.jsonObject["timestamp"]!!.jsonPrimitive.long
        // Example: sent at 1000, received at 1100, server says 5000. The server time at receipt is
        // estimated as 5050, so the offset is 3950. Integer division drops half a millisecond on
        // odd round trips.
        return serverTime + (receivedAt - sentAt) / 2 - receivedAt
    }
}
