package com.lorrara.mctmobile

import android.Manifest
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.lorrara.android.cafeteria.iot.MqttBroker
import com.lorrara.mctmobile.AppGraph.get
import com.lorrara.mctmobile.datastore.observers.ObserveInitialData
import com.lorrara.test.StandInServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README): with the stand-ins up, Android's start of the app, the
 * MCTMobile application from the manifest, then the launcher's MainActivity, both injected
 * from the committed Hilt graph. The first screen appears once device init has succeeded against
 * the stand-in; its visible text is printed and its picture written to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(standIns(grantStorage = true)).around(composeRule)

    private fun screenTexts() = composeRule.screenTexts()

    @Test
    fun theAppStartsThroughDeviceInitToItsFirstScreen() {
        val app = AppGraph.app
        val activity = composeRule.activity
        assertTrue(app.sentryConfig != null && activity.keyboardHelper != null)

        composeRule.waitUntil(60_000) { screenTexts().isNotEmpty() }
        composeRule.waitForIdle()
        val device = get<ObserveInitialData>()().value!!
        assertEquals(device.code, app.mcSystemSettingsGroupLazy.get().code)

        val texts = screenTexts()
        println("First screen: " + texts.joinToString(" | "))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Nobody is logged in yet: the first screen is the login.
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.login)))
    }
}

/**
 * The app's start where the storage permission that MainActivity asks for is refused, as Android 13
 * and later always do: the app starts all the same.
 */
@RunWith(RobolectricTestRunner::class)
class StartWithoutStorageTest {
    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(standIns(grantStorage = false)).around(composeRule)

    @Test
    fun aRefusedStoragePermissionStillLeadsToTheFirstScreen() {
        val activity = composeRule.activity
        val request = shadowOf(activity).lastRequestedPermission
        val refused = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        composeRule.runOnUiThread { activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused) }

        composeRule.waitUntil(60_000) { composeRule.screenTexts().isNotEmpty() }
        assertTrue(composeRule.screenTexts().contains(AppGraph.app.getString(R.string.login)))
    }
}

/** The stand-ins and the manifest's content providers, as the process starts. */
private fun standIns(grantStorage: Boolean) = object : ExternalResource() {
    override fun before() {
        StandInServer.start()
        MqttBroker.start()
        val app = AppGraph.app
        // The content providers of the manifest, which Android creates as the process starts.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // The storage permission MainActivity asks for, as the cashier grants it.
        if (grantStorage) shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}

private val visibleText = SemanticsMatcher("has text") {
    SemanticsProperties.Text in it.config || SemanticsProperties.EditableText in it.config
}

private fun AndroidComposeTestRule<*, *>.screenTexts(): List<String> = runCatching {
    onAllNodes(visibleText, useUnmergedTree = true).fetchSemanticsNodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }
}.getOrDefault(emptyList())
