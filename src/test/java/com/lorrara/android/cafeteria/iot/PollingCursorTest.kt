/*
 * Drives PollingIotPlatform with a scripted Api that records each beginTime it is asked for. The
 * Api answers from a queue of pages, failures and, once the script runs out, empty pages. The
 * platform's injected members are set by hand through the generated members injector. The cursor
 * is kept in Settings over one SettingRecord shared by both platforms, so the second platform,
 * given an empty script, is expected to resume where the first stopped.
 */
package com.lorrara.android.cafeteria.iot

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorrara.android.cafeteria.iot.core.IotPlatform_MembersInjector
import com.lorrara.android.cafeteria.iot.platform.polling.Api
import com.lorrara.android.cafeteria.iot.platform.polling.PollingIotPlatform
import com.lorrara.android.cafeteria.iot.platform.polling.Settings
import com.lorrara.android.cafeteria.iot.platform.polling.UndeliveredMessage
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.logger.MCSimpleLoggerConfigBuilder
import com.lorrara.android.cafeteria.network.response.http.ApiResponse
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The polling cursor: one day back on the first run, then the first (newest) message's createTime,
 * moved 5 s on when a page starts at the cursor itself; kept across a failed request and a restart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollingCursorTest {
    private val settingRecord = SettingRecord(ApplicationProvider.getApplicationContext())
    private val logger = MCLogger(MCSimpleLoggerConfigBuilder())
    private val trueTime = MCTrueTime(logger)

    /** Answers each poll with the next scripted page (null = a failed request). */
    private class ScriptedApi(vararg pages: List<Long>?) : Api {
        // Pages are consumed front to back, and a null entry becomes a failure answer.
        private val pages = ArrayDeque(pages.toList())
        // A blocking queue, so the test thread can wait for polls made on the platform's IO
        // threads.
        val beginTimes = LinkedBlockingQueue<Long>()

        override suspend fun queryUndeliveredMessage(beginTime: Long): ApiResponse<UndeliveredMessage> {
            beginTimes.put(beginTime)
            // Once the script is exhausted, every poll gets an empty page.
            val page = if (pages.isEmpty()) emptyList() else pages.removeFirst()
                ?: return ApiResponse.failure("SERVER_ERROR", "busy")
            // Each message carries only its createTime, the field the cursor follows.
            return ApiResponse.success(UndeliveredMessage(page.map { buildJsonObject { put("createTime", it) } }))
        }

        // Waits up to 5 s for the next poll's beginTime and fails the test if none comes.
        fun next(): Long = beginTimes.poll(5, TimeUnit.SECONDS) ?: error("no poll")
    }

    private fun platform(api: Api) = PollingIotPlatform("iot-platform-polling", null, 10L, Settings(settingRecord), api, trueTime)
        .also {
            // Sets the members that are normally injected, so the platform runs on IO and logs
            // through the test logger.
            IotPlatform_MembersInjector.injectIoDispatcher(it, Dispatchers.IO)
            IotPlatform_MembersInjector.injectMcLogger(it, logger)
            IotPlatform_MembersInjector.injectIsDebuggable(it, true)
        }

    @Test
    fun cursorFollowsNewestMessageAndSurvivesFailureAndRestart() = runBlocking {
        // The script is: a page newest-first (9000, 1000), a page starting at 9000, a failed
        // request, then an empty page.
        val api = ScriptedApi(listOf(9_000L, 1_000L), listOf(9_000L), null, emptyList())
        val first = platform(api)
        // Started undispatched, so the collector is subscribed to messageFlow before connect can
        // emit anything.
        val received = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { first.messageFlow.first() } }
        val before = trueTime.currentTimeMillis()
        first.connect()

        val start = api.next()
        // The first run looks one day back from the time read just before connect, within a second
        // either way.
        assertTrue(start in before - 1.days.inWholeMilliseconds - 1_000..before - 1.days.inWholeMilliseconds + 1_000)
        assertEquals(9_000L, api.next())      // newest createTime of the page
        // The page's first createTime, 9_000, equals the cursor, so the cursor becomes 9_000 +
        // 5_000 = 14_000.
        assertEquals(14_000L, api.next())     // the page began at the cursor: moved on 5 s
        assertEquals(14_000L, api.next())     // a failed request keeps the cursor
        first.disconnect()
        // The first emitted message is the first one of page one, whose createTime is 9000.
        assertTrue(received.await().message!!.contains("9000"))

        val restarted = ScriptedApi()
        // A fresh platform over the same SettingRecord: its first poll is expected at the saved
        // 14_000, not one day back.
        platform(restarted).connect()
        assertEquals(14_000L, restarted.next())
    }
}
