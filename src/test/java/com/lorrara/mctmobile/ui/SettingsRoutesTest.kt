/*
 * Walks MainActivity's settings routes, with the UI driven through AppScreen and the backend's
 * state read through StandInServer. Most tests start from openSettings, as the first cashier at
 * 一楼中餐自选. The update test instead prepares the download manager before the shop home appears.
 * Values the page must show, such as the device's code and id, are taken from the server's state
 * rather than written into the test. Lines built from several text runs are matched with shows.
 */
package com.lorrara.mctmobile.ui

import android.app.DownloadManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.lorrara.mctmobile.AppGraph
import com.lorrara.mctmobile.R
import com.lorrara.test.StandInServer
import com.lorrara.test.completeDownload
import com.lorrara.test.takeDownloadIdZero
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

/**
 * From MainActivity, through the settings page behind the shop home's user icon:
 * logout, the page itself (account, version, device, shops; eight taps upload the log), a shop's
 * payment ways and custom discounts, and the update MainActivity found, handed to the installer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = POS_SCREEN)
class SettingsRoutesTest {
    @get:Rule
    val screen = AppScreen()

    /**
     * Shared start of four tests: the first cashier at 一楼中餐自选, with the settings page open.
     */
    private fun openSettings() {
        screen.atShopHome("一楼中餐自选")
        screen.openSettings()
    }

    @Test
    fun loggingOutLeavesTheLoginToTheNextCashier() {
        openSettings()
        screen.button(screen.text(R.string.settings_logout)).performClick()
        screen.waitForText(screen.text(R.string.username))
        screen.compose.onNodeWithText(screen.text(R.string.username)).performTextReplacement("chenjing")
        screen.compose.onNodeWithText(screen.text(R.string.password)).performTextReplacement("666666")
        screen.button(screen.text(R.string.login)).performClick()
        // 陈静 sells at 二楼面档 only: she picks it, and nothing of the cashier before is left.
        screen.waitForText("二楼面档")
        screen.compose.onNodeWithText("一楼中餐自选").assertDoesNotExist()
        screen.tap("二楼面档")
        screen.waitForText(screen.text(R.string.amount_order))
        screen.openSettings()
        // The account line names the new login, and 三楼咖啡吧, one of the first cashier's shops, is
        // not listed.
        screen.compose.onNodeWithText("账号: chenjing").assertIsDisplayed()
        screen.compose.onNodeWithText("三楼咖啡吧").assertDoesNotExist()
    }

    @Test
    fun theSettingsPageShowsCashierDeviceAndShopsAndEightTapsUploadTheLog() {
        openSettings()
        screen.compose.onNodeWithText("账号: zhangwei").assertIsDisplayed()
        listOf("一楼中餐自选", "二楼面档", "三楼咖啡吧").forEach { screen.compose.onNodeWithText(it).assertIsDisplayed() }
        // The device lines are checked against the server's first device: its code in the title
        // line and its uuid in the line below, each matched on the joined text runs.
        val device = JSONArray(StandInServer.state("devices")).getJSONObject(0)
        screen.compose.onNode(shows(screen.text(R.string.settings_device_code_title, device.getString("code")))).assertIsDisplayed()
        screen.compose.onNode(shows(screen.text(R.string.settings_device_code, device.getString("uuid")))).assertIsDisplayed()

        // The version text must match exactly as formatted. After the eighth click, the test polls
        // the server's log files until one arrives. It then checks that the file came from this
        // device's uuid and holds text from ShopHome, with the content as the failure message.
        val version = screen.compose.onNode(shows(screen.text(R.string.settings_version, "0.50.0_2a5b384(5000013)")))
        repeat(8) { version.performClick() }
        screen.waitFor { JSONObject(StandInServer.state("logs")).getJSONArray("files").length() > 0 }
        val upload = JSONObject(StandInServer.state("logs")).getJSONArray("files").getJSONObject(0)
        assertEquals(device.getString("uuid"), upload.getString("deviceId"))
        assertTrue(upload.getString("content"), upload.getString("content").contains("ShopHome"))
    }

    @Test
    fun aShopsPaymentWaysAreShownAndCannotBeChanged() {
        openSettings()
        screen.tap("二楼面档")
        screen.tap(screen.text(R.string.settings_payment_way))
        screen.waitForText("支付宝支付")
        // Alipay's switch, then WeChat's, both on for this shop.
        screen.compose.onAllNodes(isSwitch)[0].assertIsOn()
        // The click on WeChat's switch brings up the tip that payment ways cannot be modified.
        screen.compose.onAllNodes(isSwitch)[1].assertIsOn().performClick()
        screen.waitForText(screen.text(R.string.settings_payment_way_cant_modify_tips))
    }

    /** The keypad's use of the discount set here is OrderEntryTest's journey. */
    @Test
    fun aCustomDiscountTypedIntoItsSlotIsKept() {
        openSettings()
        screen.tap("一楼中餐自选")
        screen.tap(screen.text(R.string.settings_custom_discount))
        // Custom discounts start off for this shop, and one click turns them on.
        screen.compose.onNode(isSwitch).assertIsOff().performClick().assertIsOn()
        // The first empty slot takes 8.5, and the wait holds for up to 10 seconds until
        // screen.discount85 finds a node.
        screen.compose.onAllNodes(emptySlot).onFirst().performClick()
        screen.type("8.5")
        screen.button(screen.text(R.string.OK)).performClick()
        screen.compose.waitUntil(10_000) { screen.compose.onAllNodes(screen.discount85).fetchSemanticsNodes().isNotEmpty() }

        // The page opened again reads it back.
        screen.back()
        screen.waitForText(screen.text(R.string.settings_payment_way))
        screen.tap(screen.text(R.string.settings_custom_discount))
        screen.compose.waitUntil(10_000) { screen.compose.onAllNodes(screen.discount85).fetchSemanticsNodes().isNotEmpty() }
        screen.compose.onNode(isSwitch).assertIsOn()
    }

    @Test
    fun theUpdateFoundAtStartIsInstalledFromTheSettings() {
        // Takes download id 0 with another request, so the app's own download gets id 1, the id
        // completed below.
        takeDownloadIdZero(AppGraph.app)
        val manager = AppGraph.app.getSystemService(DownloadManager::class.java)!!
        screen.atShopHome("一楼中餐自选")
        // MainActivity's update check found 0.51.0 and asked the download manager for its APK,
        // which downloads it and says so, as Android's does.
        screen.waitFor(30_000) { shadowOf(manager).requestCount > 1 }
        // Fetches the APK's URL from the server, stores the file, marks download 1 successful and
        // broadcasts its completion, all before the settings are opened and 0.51.0 is looked for.
        completeDownload(AppGraph.app, 1L)

        screen.openSettings()
        screen.waitForText("0.51.0")
        screen.tap(screen.text(R.string.settings_update))
        screen.waitForText(screen.text(R.string.settings_update_confirm, "0.51.0"))
        screen.compose.onAllNodesWithText(screen.text(R.string.confirm)).onFirst().performClick()

        // Confirming must start the installer: a view intent for an APK, served through the
        // updater's file provider under the authority that installUpdaterFileProvider registers,
        // at a path ending in MCTMobile.apk.
        val install = shadowOf(screen.compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.lorrara.mctmobile.kkit.updater.fileprovider", install.data!!.authority)
        assertTrue(install.data!!.path!!.endsWith("/MCTMobile.apk"))
        // Once the install is handed off, the update entry leaves the settings page within 10
        // seconds.
        screen.compose.waitUntil(10_000) {
            screen.compose.onAllNodesWithText(screen.text(R.string.settings_update)).fetchSemanticsNodes().isEmpty()
        }
    }

    /** A node whose texts read [text] together (MixedText splits a line into runs). */
    private fun shows(text: String) = SemanticsMatcher("shows $text") { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == text
    }
}
