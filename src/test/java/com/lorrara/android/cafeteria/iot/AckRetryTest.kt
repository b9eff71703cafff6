/*
 * Checks how MessageManager handles acknowledgements that fail to publish. An in-memory Room
 * database and a Repository fed by a fixed InitializerMediator give MessageManager its storage and
 * its device. The Broker fake decides whether publishing throws. The test first makes respond
 * fail, which stores a response row with retryCount 1. It then seeds a second row already at
 * MAX_RESPOND_RETRY_COUNT, lets the broker succeed and starts the retry work, expecting only the
 * first ack to be published, its row deleted and its message marked, while the second row and
 * message stay as they were.
 */
package com.lorrara.android.cafeteria.iot

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lorrara.android.cafeteria.iot.core.IotPlatform
import com.lorrara.android.cafeteria.iot.core.Topic
import com.lorrara.android.cafeteria.iot.core.internal.Message
import com.lorrara.android.cafeteria.iot.core.internal.MessageManager
import com.lorrara.android.cafeteria.iot.core.repo.AppInfo
import com.lorrara.android.cafeteria.iot.core.repo.InitializerMediator
import com.lorrara.android.cafeteria.iot.core.repo.MachineInfo
import com.lorrara.android.cafeteria.iot.core.repo.Repository
import com.lorrara.android.cafeteria.iot.core.repo.local.IotDatabase
import com.lorrara.android.cafeteria.iot.core.repo.local.JsonConverter
import com.lorrara.android.cafeteria.iot.core.repo.local.entity.ResponseEntity
import com.lorrara.android.cafeteria.iot.core.repo.remote.ApiDelegate
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.Device
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.DeviceApp
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.InitRspData
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.IotCert
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.Mqtt
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.Push
import com.lorrara.android.cafeteria.iot.serializer.kotlinx.IotKotlinxSerializerFactory
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.logger.MCSimpleLoggerConfigBuilder
import java.util.Collections
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A failed acknowledgement stays queued with its retry count and is sent by the retry work until
 * it gets through; one retried MAX_RESPOND_RETRY_COUNT times is given up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AckRetryTest {
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * An in-memory database means each test instance starts empty. Main-thread queries are allowed
     * because the test calls the DAOs directly from runBlocking, and the JsonConverter shares
     * MessageManager's json.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), IotDatabase::class.java)
        .addTypeConverter(JsonConverter(json))
        .allowMainThreadQueries()
        .build()
    /**
     * MessageManager's background work, including the retry loop, runs here. SupervisorJob keeps
     * one failed child from cancelling the others, and tearDown cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val logger = MCLogger(MCSimpleLoggerConfigBuilder())

    /**
     * The uuid is expected back as the ack's deviceID, and the ackTopic as the topic the ack is
     * published to.
     */
    private val device = Device(
        uuid = "device-1",
        type = "mctMobile",
        code = "D0001",
        push = Push(Mqtt(topics = listOf("devices/device-1/messages"), ackTopic = "devices/device-1/ack")),
        cert = IotCert("", "", ""),
    )

    /**
     * initRspData already holds the device, so the repository has a device without any init call.
     * The members that are not expected to be used fail with error if called.
     */
    private val mediator = object : InitializerMediator {
        override val initRspData: StateFlow<InitRspData?> = MutableStateFlow(device)
        override fun initFromOuter(data: String): Device = error("unused")
        override suspend fun init(oldSN: String?, playID: Int?, uuid: String?, isBackupToExternalStorage: Boolean) =
            Result.success(device)
        override suspend fun init(appInfo: AppInfo, machineInfo: MachineInfo): Result<DeviceApp> = error("unused")
    }

    private val repository = Repository(mediator, ApiDelegate(NoApi), db.getMessageDao(), db.getResponseDao())
    private val messageManager = MessageManager(json, logger, repository, scope, listOf(IotKotlinxSerializerFactory(json)))

    /** Fails while [failing], else records what is published. */
    private class Broker : IotPlatform.Publishable {
        // Volatile because the test thread flips it while publishes run on the scope's IO threads.
        @Volatile
        var failing = true
        // Synchronized because adds may come from a background thread while the test reads the
        // list.
        val published: MutableList<Pair<String, String>> = Collections.synchronizedList(mutableListOf())

        override suspend fun publishMessage(topic: Topic, message: String, waitingConnectedTimeout: Duration) {
            // IllegalStateException is the type the first respond call is expected to let through
            // to the test.
            if (failing) throw IllegalStateException("not connected")
            published += topic.name to message
        }
    }

    @After
    fun tearDown() {
        // The scope is cancelled before the database closes, so the retry loop cannot query a
        // closed database.
        scope.cancel()
        db.close()
    }

    @Test
    fun failedAckIsRetriedUntilSentAndGivenUpAfterMaxRetries() = runBlocking {
        val broker = Broker()
        repository.insertOrQueryMessage(message(1L, createTime = 2_000L), "iot-platform-aws")
        try {
            // While the broker fails, respond is expected to throw and to leave a response row
            // behind for the retry work.
            messageManager.respond(1L, "{\"printed\":true}", null, broker)
            fail("respond must throw while the ack can't be sent")
        } catch (expected: IllegalStateException) {
        }
        // One failed attempt counts as one retry.
        assertEquals(1, repository.queryResponse(1L)!!.retryCount)
        assertFalse(db.getMessageDao().query(1L)!!.isBackendResponded)

        // A second message whose ack already failed MAX_RESPOND_RETRY_COUNT times.
        repository.insertOrQueryMessage(message(2L, createTime = 1_000L), "iot-platform-aws")
        // This row is written directly with retryCount already at the limit, as if its ack had
        // failed that many times.
        repository.insertOrIgnoreResponse(ResponseEntity(2L, 1_000L, MessageManager.MAX_RESPOND_RETRY_COUNT, "{}"))

        broker.failing = false
        messageManager.startRetryFailedResponseWork(50.milliseconds, broker)
        withTimeout(10_000) {
            // A successful resend deletes the response row, so its disappearance means message 1's
            // ack went out. The 10 s timeout fails the test if it never does.
            while (repository.queryResponse(1L) != null) delay(20)
        }
        // This wait lets the retry work keep running, so the checks on message 2 are not made
        // before the work could have reached it.
        delay(200)

        assertTrue(db.getMessageDao().query(1L)!!.isBackendResponded)
        // Exactly one publish is expected: message 1's ack, and none for message 2, which is at
        // the limit.
        assertEquals(1, broker.published.size)
        val (topic, ack) = broker.published.single()
        assertEquals("devices/device-1/ack", topic)
        val ackObject = json.parseToJsonElement(ack).jsonObject
        assertEquals("device-1", ackObject["deviceID"]!!.jsonPrimitive.content)
        // The ack carries both IDs. taskID is 11 because message(1L) sets taskID to id + 10.
        assertEquals(1L, ackObject["messageID"]!!.jsonPrimitive.long)
        assertEquals(11L, ackObject["taskID"]!!.jsonPrimitive.long)
        assertEquals("true", ackObject["payload"]!!.jsonObject["printed"]!!.jsonPrimitive.content)

        // The row at the limit is neither counted up nor removed, and its message is not marked
        // backend-responded.
        assertEquals(MessageManager.MAX_RESPOND_RETRY_COUNT, repository.queryResponse(2L)!!.retryCount)
        assertFalse(db.getMessageDao().query(2L)!!.isBackendResponded)
        assertNull(repository.queryResponse(1L))
    }

    /**
     * taskID is offset by 10 from messageID so the ack's two IDs can be told apart.
     */
    private fun message(id: Long, createTime: Long) = Message(
        messageID = id,
        taskID = id + 10,
        action = "print",
        topic = "devices/device-1/messages",
        createTime = createTime,
        payload = JsonPrimitive("ticket"),
    )

    /**
     * Both API calls fail with error, so any backend request made through the repository breaks
     * the test.
     */
    private object NoApi : com.lorrara.android.cafeteria.iot.core.repo.remote.Api {
        override suspend fun initDevice(request: com.lorrara.android.cafeteria.iot.core.repo.remote.data.InitDeviceRequest) = error("unused")
        override suspend fun initDeviceV2(request: com.lorrara.android.cafeteria.iot.core.repo.remote.data.InitDeviceV2Request) = error("unused")
    }
}
