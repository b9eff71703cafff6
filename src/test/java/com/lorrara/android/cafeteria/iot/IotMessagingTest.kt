/*
 * An end-to-end test of IotService against StandInServer and a local MQTT broker. It seeds the
 * message table with one row older than a week and one from an hour ago, initialises the service
 * for a device ID, subscribes to "print" messages and queues one message on the server before
 * connecting both platforms. Once both report Connected, the first message is expected by polling
 * and a later one by MQTT, in that order. Responding must mark both acked on the server and set
 * the stored flags, and the connect-time cleaning must drop only the week-old row.
 */
package com.lorrara.android.cafeteria.iot

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lorrara.android.cafeteria.iot.core.ConnectionState
import com.lorrara.android.cafeteria.iot.core.IotNormalSubscriber
import com.lorrara.android.cafeteria.iot.core.ktx.init
import com.lorrara.android.cafeteria.iot.core.repo.local.IotDatabase
import com.lorrara.android.cafeteria.iot.core.repo.local.JsonConverter
import com.lorrara.android.cafeteria.iot.core.repo.local.entity.MessageEntity
import com.lorrara.android.cafeteria.iot.platform.aws.IOT_PLATFORM_TAG_AWS
import com.lorrara.android.cafeteria.iot.platform.aws.IotAwsPlatformFactory
import com.lorrara.android.cafeteria.iot.platform.polling.IOT_PLATFORM_TAG_POLLING
import com.lorrara.android.cafeteria.iot.platform.polling.IotPollingPlatformFactory
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.test.StandInServer
import com.lorrara.test.waitFor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.typeOf
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Both platforms connect; a message queued while the device was offline comes by polling, one
 * pushed while it is online by MQTT; each is stored, handed to the subscriber and acknowledged to
 * the backend; messages older than a week are cleaned away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IotMessagingTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A plain IO scope for the connection-state collector. tearDown cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val http = OkHttpClient()

    @Before
    fun setUp() {
        // Clears the WorkManager singletons left by an earlier test, so WorkManager can be set up
        // again for this test's app.
        resetWorkManager()
    }

    /**
     * A file database named iot.db rather than an in-memory one. The seeded rows must be visible
     * to the service's cleaning work, as the final assertions require.
     */
    private val db = Room.databaseBuilder(app, IotDatabase::class.java, "iot.db")
        .addTypeConverter(JsonConverter(testJson))
        .build()

    @After
    fun tearDown() {
        scope.cancel()
        db.close()
    }

    /**
     * Posts a message with the action and a payload holding the ticket to the server's queue for
     * deviceID. It returns the messageID found under data in the answer.
     */
    private fun queue(deviceID: String, action: String, ticket: String): Long {
        val body = buildJsonObject { put("action", action); put("payload", buildJsonObject { put("ticket", ticket) }) }
        val request = Request.Builder()
            .url("https://svc-one.example/iot/test/devices/$deviceID/messages")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        // use closes the response once its body has been read.
        val answer = http.newCall(request).execute().use { it.body!!.string() }
        return testJson.parseToJsonElement(answer).jsonObject["data"]!!.jsonObject["messageID"]!!.jsonPrimitive.long
    }

    /**
     * Finds the server-side record of one message. single throws unless exactly one device has the
     * uuid and exactly one of its messages has the ID.
     */
    private fun serverMessage(deviceID: String, messageID: Long): JsonObject =
        testJson.parseToJsonElement(StandInServer.state("devices")).jsonArray
            .map { it.jsonObject }
            .single { it["uuid"]!!.jsonPrimitive.content == deviceID }["messages"]!!.jsonArray
            .map { it.jsonObject }
            .single { it["messageID"]!!.jsonPrimitive.long == messageID }

    /**
     * Blocking read of the stored row; it returns null once the row is deleted.
     */
    private fun storedMessage(messageID: Long): MessageEntity? = runBlocking { db.getMessageDao().query(messageID) }

    @Test
    fun platformsConnectAndMessagesAreStoredDispatchedAcknowledgedAndOldOnesCleaned() {
        StandInServer.start()
        MqttBroker.start()
        val now = System.currentTimeMillis()
        // History left from earlier runs: one message of last week, one of this morning.
        runBlocking {
            // Eight days back is past the week, so this row must be cleaned.
            db.getMessageDao().insertOrIgnore(history(900_001L, now - 8.days.inWholeMilliseconds))
            // One hour back, so this row must survive the cleaning.
            db.getMessageDao().insertOrIgnore(history(900_002L, now - 1.hours.inWholeMilliseconds))
        }

        val service = testIotService(
            app,
            SettingRecord(app),
            IotAwsPlatformFactory("iot-endpoint-placeholder.ats.iot.cn-north-1.amazonaws.com.cn"),
            IotPollingPlatformFactory(1.minutes),
        )
        val deviceID = runBlocking { service.init(null, null, null, isRefreshAllData = true) }.getOrThrow().deviceID
        // A copy-on-write list, because onMessage may run off the test thread while waitFor reads
        // the list.
        val received = CopyOnWriteArrayList<Pair<Long, String>>()
        // Subscribing before connecting means a message delivered at connect is not missed. Only
        // "print" actions are taken, with the payload read as a JsonObject.
        service.subscribe(object : IotNormalSubscriber<JsonObject> {
            override val type = typeOf<JsonObject>()
            override val actions = listOf("print")

            override fun onMessage(messageID: Long, action: String, payload: JsonObject) {
                received += messageID to payload["ticket"]!!.jsonPrimitive.content
            }
        })
        // Queued while offline: only the first poll (at connect) can bring it.
        val polled = queue(deviceID, "print", "T-1")

        val connected = ConcurrentHashMap.newKeySet<String>()
        // Records the tag of each platform that reaches Connected. The set is concurrent because
        // the collector fills it on an IO thread while waitFor reads it.
        scope.launch { service.connectionStateFlow.collect { if (it is ConnectionState.Connected) connected += it.tag } }
        service.connectPlatforms(IOT_PLATFORM_TAG_AWS, IOT_PLATFORM_TAG_POLLING)
        // Each wait is capped at 20 s.
        waitFor(20_000) { connected.containsAll(listOf(IOT_PLATFORM_TAG_AWS, IOT_PLATFORM_TAG_POLLING)) }
        waitFor(20_000) { received.any { it.first == polled } }

        // Online now: the next poll is a minute away, so this one comes over MQTT.
        val pushed = queue(deviceID, "print", "T-2")
        waitFor(20_000) { received.any { it.first == pushed } }
        // The exact list means each message was handed over once, in the order it was queued.
        assertEquals(listOf(polled to "T-1", pushed to "T-2"), received.toList())

        runBlocking {
            service.respond(polled, buildJsonObject { put("printed", true) })
            service.respond(pushed, buildJsonObject { put("printed", true) })
        }
        // Polls the server state until both messages are marked acked there.
        waitFor(20_000) { listOf(polled, pushed).all { serverMessage(deviceID, it)["acked"]!!.jsonPrimitive.boolean } }
        // The object passed to respond is expected as the ack content on the server.
        assertEquals(JsonPrimitive(true), serverMessage(deviceID, pushed)["ack"]!!.jsonObject["printed"])

        // platformTag records which platform brought each message in.
        assertEquals(IOT_PLATFORM_TAG_POLLING, storedMessage(polled)!!.platformTag)
        assertEquals(IOT_PLATFORM_TAG_AWS, storedMessage(pushed)!!.platformTag)
        // Every flag must be set: dispatched to the subscriber, responded locally and responded to
        // the backend.
        assertTrue(listOf(polled, pushed).all { storedMessage(it)!!.run { isDispatched && isResponded && isBackendResponded } })

        // The cleaning work ran on connect: last week's message is gone, this morning's stays.
        waitFor(20_000) { storedMessage(900_001L) == null }
        // After the wait, the week-old row is gone, and the row from an hour ago must still be
        // there.
        assertNull(storedMessage(900_001L))
        assertNotNull(storedMessage(900_002L))
    }

    /**
     * A seed row on another device's topic, tagged as delivered by the MQTT platform, with taskID
     * equal to messageID.
     */
    private fun history(messageID: Long, createTime: Long) = MessageEntity(
        messageID = messageID,
        taskID = messageID,
        topic = "devices/earlier/messages",
        action = "print",
        createTime = createTime,
        payload = JsonPrimitive("old"),
        platformTag = IOT_PLATFORM_TAG_AWS,
    )
}
