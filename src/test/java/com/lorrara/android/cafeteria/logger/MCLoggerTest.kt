/*
 * Exercises MCLogger with logcat output, a local log file and remote reporting configured
 * together. The first test expects every entry in logcat under the prefixed tag and in the file.
 * Only Info and above should reach the server as events, and the file's content should be uploaded
 * on reportAsync. The second test expects a remote-only event to reach the server and nothing
 * else.
 */
package com.lorrara.android.cafeteria.logger

import android.app.Application
import com.lorrara.android.cafeteria.logger.model.LogPriority
import com.lorrara.test.StandInServer
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MCLoggerTest {
    private val application = RuntimeEnvironment.getApplication()

    private val logger = MCLogger(
        application,
        initMCLogger {
            debug = true
            // Logcat tags become this prefix, a hyphen and the entry's tag, as in "MCT-Pay" below.
            logcatCommonPrefix = "MCT"
        },
        initKibana({ McLoggerCommonPayload("dev-1", "A01", "1001", "乐融食堂", "2001", "一楼中餐自选", "zhangwei") }) {
            productName = "MctMobile"
            productVersion = "0.50.0_2a5b384"
            // Only entries at Info or above go to the server.
            loggable = { it.priority >= LogPriority.Info }
        },
    )

    /**
     * Clears server state so that single() below sees only this test's entries.
     */
    @Before
    fun setUp() = StandInServer.reset()

    /**
     * kind picks "events" or "files" from the server's log state.
     */
    private fun serverLogs(kind: String) =
        Json.parseToJsonElement(StandInServer.state("logs")).jsonObject[kind]!!.jsonArray.map { it.jsonObject }

    private val JsonObject.message get() = this["message"]!!.jsonPrimitive.content

    @Test
    fun entriesGoToLogcatAndFileAndOnlyLoggableOnesToTheServerWithTheFileUploadOnReport() = runBlocking {
        logger.tag("Pay").d("scan started")
        logger.tag("Pay").payload(mapOf("orderNo" to "N1001")).i("order paid")
        // Triggers the upload of the local log file, which is checked under "files".
        logger.reportAsync(emptyArray())

        assertEquals(listOf("scan started", "order paid"), ShadowLog.getLogsForTag("MCT-Pay").map { it.msg })
        // Exactly one file is expected in local_log.
        val file = File(application.filesDir, "local_log").listFiles()!!.single().readText()
        assertTrue(file, "scan started" in file && "order paid" in file)

        // The debug entry is below Info, so only "order paid" arrives.
        val event = serverLogs("events").single()
        assertEquals("order paid", event.message)
        assertEquals("N1001", event["payload"]!!.jsonObject["orderNo"]!!.jsonPrimitive.content)
        // The common payload is attached to each event.
        assertEquals("zhangwei", event["common"]!!.jsonObject["account"]!!.jsonPrimitive.content)
        assertEquals(file, serverLogs("files").single()["content"]!!.jsonPrimitive.content)
    }

    @Test
    fun remoteOnlyEventsReachOnlyTheServer() = runBlocking {
        val sent = (logger as RemoteOnlyLogger).reportRemoteOnly(
            RemoteLogEvent("[CardRead] detected", mapOf("cardStage" to "detected"), 1_700_000_000_000),
        )
        // Flushed before reading, so the event has been sent.
        logger.flush()

        assertTrue(sent)
        val event = serverLogs("events").single()
        // The expected tag is the bracketed name at the start of the message.
        assertEquals("CardRead" to "[CardRead] detected", event["tag"]!!.jsonPrimitive.content to event.message)
        assertEquals(emptyList<Any>(), ShadowLog.getLogsForTag("MCT-CardRead"))
        // listFiles returns null when the directory does not exist, so a missing directory and an
        // empty one both pass.
        assertEquals(null, File(application.filesDir, "local_log").listFiles()?.firstOrNull())
    }
}
