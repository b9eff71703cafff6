package com.lorrara.mctmobile.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.lorrara.android.kkit.updater.Updater
import com.lorrara.android.kkit.updater.Version
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.Screen
import com.lorrara.mctmobile.datastore.interactor.SetUpdateVersion
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J3, J13-J17: the settings page (the cashier's shops, the print entry, account and device) and its
 * logout; the receipt count; the shop's payment ways; the shop's custom discounts on the keypad;
 * the update entry, whose confirm opens the installer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = POS_SCREEN)
class SettingsRoutesTest {
    @get:Rule
    val screen = AppScreen()

    @Before
    fun logIn() {
        screen.clockAt(12 * HOUR)
        screen.logIn()
        screen.waitForText("一楼中餐自选")
    }

    private fun back() = screen.compose.onNodeWithContentDescription(screen.text(R.string.image_desc_back)).performClick()

    @Test
    fun settingsShowTheCashierAndShopsAndLogOut() {
        screen.open(Screen.Settings.route)
        screen.waitForText(screen.text(R.string.settings_print_ticket))
        screen.compose.onNodeWithText("三楼咖啡吧").assertIsDisplayed()
        screen.compose.onNode(hasText("账号: ", substring = true)).assertIsDisplayed()
        screen.compose.onNode(hasText(screen.text(R.string.settings_version, ""), substring = true)).assertIsDisplayed()

        screen.compose.onNodeWithText("二楼面档").performClick()
        screen.waitForText(screen.text(R.string.settings_payment_way))
        screen.compose.onNodeWithText(screen.text(R.string.settings_custom_discount)).assertIsDisplayed()
        back()

        screen.button(screen.text(R.string.settings_logout)).performClick()
        val session = ViewModelProvider(screen.compose.activity)[SessionViewModel::class.java]
        screen.compose.waitUntil(10_000) { !session.loginState.value }
    }

    @Test
    fun theReceiptCountIsChosen() {
        screen.open(Screen.Settings.route)
        screen.waitForText(screen.text(R.string.settings_print_ticket))
        screen.compose.onNodeWithText(screen.text(R.string.settings_print_ticket)).performClick()
        screen.waitForText(screen.text(R.string.settings_print_ticket_group))
        screen.compose.onNodeWithText(screen.text(R.string.settings_print_ticket_two)).performClick()
        back()
        screen.waitForText(screen.text(R.string.settings_print_ticket_two))
    }

    @Test
    fun thePaymentWaysAreShownAndReadOnly() {
        screen.open(Screen.PaymentWaySettings.createRoute(2001))
        screen.waitForText("支付宝支付")
        // Alipay's switch, then WeChat's, both on for this shop.
        screen.compose.onAllNodes(isSwitch)[0].assertIsOn()
        screen.compose.onAllNodes(isSwitch)[1].assertIsOn().performClick()
        screen.waitForText(screen.text(R.string.settings_payment_way_cant_modify_tips))
    }

    @Test
    fun aCustomDiscountIsTypedIntoItsSlotAndKept() {
        screen.open(Screen.CustomDiscountSettings.createRoute(2001))
        screen.waitForText(screen.text(R.string.settings_custom_discount))
        screen.compose.onNode(isSwitch).assertIsOff().performClick().assertIsOn()

        screen.compose.onAllNodes(emptySlot).onFirst().performClick()
        screen.type("8.5")
        screen.compose.onNodeWithText("8.5").assertIsDisplayed()
        screen.button(screen.text(R.string.OK)).performClick()
        // Shown as the mixed text "8.5" "折".
        screen.compose.waitUntil(10_000) { screen.compose.onAllNodes(discount85).fetchSemanticsNodes().isNotEmpty() }

        // Kept: the page opened again reads it back.
        back()
        screen.open(Screen.CustomDiscountSettings.createRoute(2001))
        screen.compose.waitUntil(10_000) { screen.compose.onAllNodes(discount85).fetchSemanticsNodes().isNotEmpty() }
        screen.compose.onNode(isSwitch).assertIsOn()
    }

    @Test
    fun theUpdateEntryOpensTheInstaller() {
        // MainActivity's update check against the stand-in found 0.51.0; its download hands this on.
        screen.compose.waitUntil(20_000) { Updater.isUpdateAvailable() }
        val version = Version(5000014, "0.51.0", "https://api.updater.example/x.apk", null)
        runBlocking {
            screen.compose.activity.setUpdateVersion(SetUpdateVersion.Params(version, "content://apk/MCTMobile.apk")).collect()
        }
        screen.open(Screen.Settings.route)
        screen.waitForText("0.51.0")
        screen.compose.onNodeWithText(screen.text(R.string.settings_update)).performClick()
        screen.waitForText(screen.text(R.string.settings_update_confirm, "0.51.0"))
        screen.compose.onAllNodesWithText(screen.text(R.string.confirm)).onFirst().performClick()

        val install = shadowOf(screen.compose.activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://apk/MCTMobile.apk", install.dataString)
        screen.compose.waitUntil(10_000) {
            screen.compose.onAllNodesWithText(screen.text(R.string.settings_update)).fetchSemanticsNodes().isEmpty()
        }
    }

    private val isSwitch = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)

    private val discount85 = hasText("8.5") and hasText(screen.text(R.string.dynamic_discount, ""))

    private val emptySlot = SemanticsMatcher("empty discount slot") { node ->
        node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
            node.config.getOrNull(SemanticsProperties.Text) == null &&
            node.config.getOrNull(SemanticsProperties.ContentDescription) == null
    }
}
