package com.lorrara.mctmobile.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cn.weipass.pos.sdk.LatticePrinter
import cn.weipass.pos.sdk.impl.WeiposDevice
import com.sunmi.printerx.PrinterSdk
import com.lorrara.android.cafeteria.iot.MqttBroker
import com.lorrara.mctmobile.AppGraph
import com.lorrara.mctmobile.AppGraph.app
import com.lorrara.mctmobile.MainActivity
import com.lorrara.mctmobile.R
import com.lorrara.test.StandInServer
import com.lorrara.test.installUpdaterFileProvider
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNfcAdapter

const val HOUR = 3600L

/** A cashier device's portrait screen. */
const val POS_SCREEN = "w360dp-h720dp-port-xhdpi"

/**
 * MainActivity over the stand-ins (back to their data), as Android starts it on a cashier device
 * with an NFC reader: a WangPOS, or a Sunmi when [sunmi]. [logIn] goes through its first screen,
 * [atShopHome] on to a shop's home; from there a journey taps, [type]s on the number board,
 * [scan]s or [typeCode]s codes, [swipeCard]s and reads the [receipts] printed.
 */
class AppScreen(private val sunmi: Boolean = false) : TestRule {
    // Effects run on the main thread, as on a device: the test's own effect dispatcher would resume
    // a collector on the thread that sent to it (e.g. the payment's finish event).
    @OptIn(ExperimentalTestApi::class)
    val compose = createAndroidComposeRule<MainActivity>(effectContext = Dispatchers.Main)
    private val standIns = object : ExternalResource() {
        override fun before() {
            StandInServer.reset()
            MqttBroker.start()
            WeiposDevice.reset()
            LatticePrinter.device().reset()
            PrinterSdk.getInstance().defPrinter.clearPrinted()
            // A Sunmi device, or any other, which the app takes for a WangPOS.
            if (sunmi) ShadowBuild.setManufacturer("SUNMI")
            // An NFC reader, switched on.
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
            ShadowNfcAdapter.setNfcHardwareExists(true)
            shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // The provider installs the Updater that MainActivity's update check uses.
            installUpdaterFileProvider()
        }
    }

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(standIns).around(compose).apply(base, description)

    fun text(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** The stand-in server's state[key], changed by [edit] on its JSON text. */
    fun editState(key: String, edit: (String) -> String) = StandInServer.putState(key, edit(StandInServer.state(key)))

    /** Runs the main thread's work due in the next [millis] (delays of view model coroutines). */
    fun advance(millis: Long) = compose.runOnUiThread {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    fun waitForText(text: String, timeoutMillis: Long = 20_000) =
        compose.waitUntil(timeoutMillis) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    fun button(text: String): SemanticsNodeInteraction = compose.onNode(hasText(text) and hasClickAction())

    /** Waits for MainActivity's first screen, the login, and logs in there. */
    fun logIn(username: String = "zhangwei", password: String = "123456") {
        waitForText(text(R.string.login), 60_000)
        compose.onNodeWithText(text(R.string.username)).performTextInput(username)
        compose.onNodeWithText(text(R.string.password)).performTextInput(password)
        button(text(R.string.login)).performClick()
    }

    /** Logs in at [secondsOfDay] and picks [shop] as the first shop; its home shows. */
    fun atShopHome(shop: String, secondsOfDay: Long = 12 * HOUR) {
        AppGraph.setClock(secondsOfDay)
        logIn()
        waitForText(shop)
        compose.onNodeWithText(shop).performClick()
        waitForText(text(R.string.amount_order))
    }

    private val digits: List<Int> = listOf(
        R.string.image_desc_number_board_0, R.string.image_desc_number_board_1,
        R.string.image_desc_number_board_2, R.string.image_desc_number_board_3,
        R.string.image_desc_number_board_4, R.string.image_desc_number_board_5,
        R.string.image_desc_number_board_6, R.string.image_desc_number_board_7,
        R.string.image_desc_number_board_8, R.string.image_desc_number_board_9
    )

    /** Presses the number board's keys for [keys], the submit key written as '+', delete as '<'. */
    fun type(keys: String) = keys.forEach { key ->
        val desc: Int = when (key) {
            '.' -> R.string.image_desc_number_board_point
            '+' -> R.string.image_desc_number_board_add_cart
            '<' -> R.string.image_desc_number_board_delete
            else -> digits[key - '0']
        }
        compose.onNodeWithContentDescription(text(desc)).performClick()
    }

    /**
     * Taps the pay screen's scan button and holds [code] to the device's scanner: the Sunmi scanner
     * app answers the activity's request, the WangPOS scanner the SDK's scan.
     */
    fun scan(code: String) {
        button(text(R.string.scan_pay)).performClick()
        if (!sunmi) return WeiposDevice.feedScan(code)
        val activity = shadowOf(compose.activity)
        val request = activity.nextStartedActivityForResult.intent
        val result = Intent().putExtra("data", arrayListOf(hashMapOf("VALUE" to code)))
        compose.runOnUiThread { activity.receiveResult(request, Activity.RESULT_OK, result) }
    }

    /** Types [code] on the device's keyboard-wedge reader: its keys, then Enter, as key events to MainActivity. */
    fun typeCode(code: String) = compose.runOnUiThread {
        (code.map { KeyEvent.keyCodeFromString("KEYCODE_$it") } + KeyEvent.KEYCODE_ENTER).forEach {
            compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it))
            compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it))
        }
    }

    /** Holds the NFC card [hexId] to the device's reader, which hands its tag to the app's reader mode. */
    fun swipeCard(hexId: String) {
        val id = hexId.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val tag = Tag.createMockTag(id, IntArray(0), emptyArray(), 0L)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).dispatchTagDiscovered(tag)
    }

    /** The receipts the device's printer stand-in put out, each as its lines of text. */
    fun receipts(): List<List<String>> {
        val receipts = mutableListOf(mutableListOf<String>())
        val printed = if (sunmi) {
            PrinterSdk.getInstance().defPrinter.printed.map { it.kind to it.texts.joinToString(" ") }
        } else {
            LatticePrinter.device().printed.map { it.kind to it.text }
        }
        printed.forEach { (kind, text) ->
            if (kind == "cut") receipts += mutableListOf<String>()
            else if (kind in TEXT && text.isNotBlank()) receipts.last() += text.trim()
        }
        return receipts.dropLast(1)
    }

    private val TEXT = setOf("text", "columns")
}
