package com.lorrara.mctmobile.ui

import android.Manifest
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.lorrara.android.cafeteria.iot.MqttBroker
import com.lorrara.android.cafeteria.utils.TimeUtils
import com.lorrara.mctmobile.MCTMobile
import com.lorrara.mctmobile.MCTNavGraph
import com.lorrara.mctmobile.MainActivity
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme
import com.lorrara.test.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

const val HOUR = 3600L

/**
 * MainActivity over the stand-ins (back to their data), as Android starts it. [logIn] goes through
 * its first screen; [open] then shows the app's nav graph, under the locals MainActivity provides,
 * at a route, so each screen is reached as the app reaches it.
 */
class AppScreen : TestRule {
    val compose = createAndroidComposeRule<MainActivity>()
    private val standIns = object : ExternalResource() {
        override fun before() {
            StandInServer.reset()
            MqttBroker.start()
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
    lateinit var nav: NavHostController

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(standIns).around(compose).apply(base, description)

    val app: MCTMobile get() = ApplicationProvider.getApplicationContext()

    fun text(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** The app's true time at [secondsOfDay] today (the stand-in's clock moved, then synced). */
    fun clockAt(secondsOfDay: Long) {
        val now = System.currentTimeMillis()
        StandInServer.putState("clockSkewMs", (TimeUtils.midnight(now) + secondsOfDay * 1000 - now).toString())
        runBlocking { app.mcTrueTime.sync().join() }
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

    /** The app's nav graph in place of MainActivity's content, at [route] when given. */
    fun open(route: String? = null) {
        val activity = compose.activity
        compose.runOnUiThread {
            activity.setContent {
                CompositionLocalProvider(
                    localMcLogger provides activity.mcLogger,
                    localActivity provides activity,
                    localScannerHelper provides activity.scannerHelper,
                    localMCTrueTime provides activity.mcTrueTime,
                    localJson provides activity.json
                ) {
                    MCTComposeTheme { MCTNavGraph(controller = rememberNavController().also { nav = it }) }
                }
            }
        }
        compose.waitForIdle()
        route?.let { compose.runOnUiThread { nav.navigate(it) } }
        compose.waitForIdle()
    }
}
