package com.lorrara.mctmobile.ui

import android.app.AlarmManager
import android.os.Process
import androidx.room.Room
import com.lorrara.android.cafeteria.environment.EnvironmentConfigCompiled
import com.lorrara.android.cafeteria.environmentconfig.EnvironmentConfig
import com.lorrara.android.cafeteria.iot.core.ConnectionState
import com.lorrara.android.cafeteria.iot.core.IotNormalSubscriber
import com.lorrara.android.cafeteria.iot.core.IotService
import com.lorrara.android.cafeteria.iot.core.repo.local.IotDatabase
import com.lorrara.android.cafeteria.iot.core.repo.local.JsonConverter
import com.lorrara.android.cafeteria.iot.core.repo.local.entity.MessageEntity
import com.lorrara.android.cafeteria.iot.platform.aws.IOT_PLATFORM_TAG_AWS
import com.lorrara.android.cafeteria.iot.platform.polling.IOT_PLATFORM_TAG_POLLING
import com.lorrara.android.cafeteria.iot.resetWorkManager
import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.generateDefaultConfigJson
import com.lorrara.mctmobile.MainActivity
import com.lorrara.mctmobile.AppGraph
import com.lorrara.mctmobile.R
import com.lorrara.test.StandInServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowProcess

/**
 * From MainActivity: an environment change through the app's EnvironmentConfig; the IoT
 * platforms MainActivity connects at start; the app's logging and a card read's diagnostics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = POS_SCREEN)
class AppServicesTest {
    @get:Rule
    val screen = AppScreen()

    /**
     * The product build (isProductRelease) has no tester's switch, so the change goes to the
     * EnvironmentConfig the app's graph built, whose listener is the MCTMobile application.
     */
    @Test
    fun anEnvironmentChangeLogsOutAndRestartsTheApp() {
        screen.atShopHome("一楼中餐自选")
        // Read through the generated component's provider field, so this is the graph's singleton,
        // the instance the app itself holds.
        val config = screen.singleton<EnvironmentConfig>("provideEnvironmentConfigProvider")
        assertEquals("Online", config.environment.name)
        // A true result only means the switch was accepted; the logout, kill and restart follow
        // later, hence the polling below.
        assertTrue(config.switchEnvironment("Sandbox"))

        // ShadowProcess records a kill of the app's own pid instead of ending the test JVM, so the
        // kill can be polled.
        screen.waitFor { ShadowProcess.wasKilled(Process.myPid()) }
        screen.waitForText(screen.text(R.string.username))
        // single() throws on zero or several alarms, so exactly one must be scheduled, and its
        // PendingIntent must target MainActivity.
        val alarm = shadowOf(AppGraph.app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(MainActivity::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // The app comes back in the sandbox.
        assertEquals("Sandbox", EnvironmentConfigCompiled(AppGraph.app, false).environment.name)
    }

    @Test
    fun theIotPlatformsConnectAtStartAndAMessageIsStoredAcknowledgedAndOldOnesCleaned() {
        resetWorkManager()
        // The store as the app left it last week.
        val json = generateDefaultConfigJson()
        val db = Room.databaseBuilder(AppGraph.app, IotDatabase::class.java, "iot.db").addTypeConverter(JsonConverter(json)).build()
        val dao = db.getMessageDao()
        // 8 × 86,400,000 ms is eight days, so the seeded row is just over a week old when the app
        // starts.
        val lastWeek = System.currentTimeMillis() - 8 * 86_400_000L
        // insertOrIgnore keeps any row already stored under this key rather than replacing it.
        runBlocking { dao.insertOrIgnore(MessageEntity(900_001L, 900_001L, "devices/old/messages", "print", lastWeek, JsonPrimitive("old"), IOT_PLATFORM_TAG_AWS)) }

        screen.waitForText(screen.text(R.string.login), 60_000)
        val iot = screen.singleton<IotService>("provideIotServiceProvider")
        val scope = CoroutineScope(Dispatchers.IO)
        // A concurrent set, because the collector adds tags on an IO thread while waitFor reads
        // them on the test thread.
        val connected = ConcurrentHashMap.newKeySet<String>()
        // The collect never ends by itself, so the scope is cancelled at the end; only Connected
        // states add their tag.
        scope.launch { iot.connectionStateFlow.collect { if (it is ConnectionState.Connected) connected += it.tag } }
        screen.waitFor { connected.containsAll(listOf(IOT_PLATFORM_TAG_AWS, IOT_PLATFORM_TAG_POLLING)) }

        val received = ConcurrentHashMap.newKeySet<Long>()
        // Subscribed before the message is posted, so a print message that arrives afterwards
        // reaches this subscriber.
        iot.subscribe(object : IotNormalSubscriber<JsonObject> {
            override val type = typeOf<JsonObject>()
            override val actions = listOf("print")
            override fun onMessage(messageID: Long, action: String, payload: JsonObject) {
                received += messageID
            }
        })
        val deviceID = iot.initialDataOrNull()!!.deviceID
        val body = """{"action": "print", "payload": {"ticket": "T-1"}}""".toRequestBody("application/json".toMediaType())
        val queued = OkHttpClient().newCall(Request.Builder().url("https://svc-one.example/iot/test/devices/$deviceID/messages").post(body).build())
            .execute().use { JSONObject(it.body!!.string()).getJSONObject("data").getLong("messageID") }
        screen.waitFor { queued in received }
        runBlocking { iot.respond(queued, buildJsonObject { put("printed", true) }) }

        val device = { JSONArray(StandInServer.state("devices")).getJSONObject(0) }
        screen.waitFor { device().getJSONArray("messages").getJSONObject(0).getBoolean("acked") }
        val stored = runBlocking { dao.query(queued) }!!
        assertEquals(IOT_PLATFORM_TAG_AWS, stored.platformTag)
        // All three flags must hold: the message was dispatched, the app responded, and the server
        // acknowledged.
        assertTrue(stored.isDispatched && stored.isResponded && stored.isBackendResponded)
        // The poll ends only once the week-old row seeded above is gone, which query shows by
        // returning null.
        screen.waitFor { runBlocking { dao.query(900_001L) } == null }
        // Cancelling the scope stops the endless collect; closing the database releases this
        // test's own handle.
        scope.cancel()
        db.close()
    }

    /**
     * The app's logger is a release build's (isProductRelease), so it writes no logcat (that flow
     * is MCLoggerTest's); the rest goes to today's file and, from Info up, to the log server.
     */
    @Test
    fun theAppLogsToFileAndServerAndACardReadIsDiagnosed() {
        screen.atShopHome("一楼中餐自选")
        screen.swipeCard("04A1B2C3D4E5F6")
        val events = { JSONObject(StandInServer.state("logs")).getJSONArray("events").let { a -> (0 until a.length()).map { a.getJSONObject(it) } } }
        // Each stage is uploaded on its own, so they may arrive in either order; diagnosticSeq gives
        // the order they were logged in.
        val cardEvents = { events().filter { it.getString("tag") == "CardRead" } }
        screen.waitFor { cardEvents().size >= 2 }
        // diagnosticSeq is a string, so it is parsed to Long; otherwise "10" would sort before
        // "9".
        val card = cardEvents().map { it.getJSONObject("payload") }.sortedBy { it.getString("diagnosticSeq").toLong() }
        assertEquals(listOf("nfc_callback", "nfc_dispatch_finished"), card.map { it.getString("cardStage") })
        assertEquals("7", card[0].getString("tagBytes"))
        assertEquals(card[0].getString("cardProcessSession"), card[1].getString("cardProcessSession"))

        screen.compose.activity.mcLogger.flush()
        // The server is awaited first, so the file is read only once, without polling.
        screen.waitFor { events().any { it.getString("message") == "ShopHome" } }
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        assertTrue(File(AppGraph.app.filesDir, "local_log/$today.log").readText().contains("ShopHome"))
    }
}
