package com.lorrara.mctmobile.ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lorrara.mctmobile.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The order entry of the shop home. Between meal plans it is closed until the next plan; a
 * shop closed by the back office takes no orders within its hours; in a menu plan the first entry
 * asks for the order mode, which the title changes; the dynamic amounts go into a cart whose count
 * and total follow +/- and the whole-order discount set on the settings page; a fixed-amount plan
 * offers its amount, and a typed amount goes to the payment, whose edit comes back to the keypad.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = POS_SCREEN)
class OrderEntryTest {
    @get:Rule
    val screen = AppScreen()

    private fun enterOrder(shop: String, secondsOfDay: Long) {
        screen.atShopHome(shop, secondsOfDay)
        screen.compose.onNodeWithText(screen.text(R.string.amount_order)).performClick()
    }

    @Test
    fun betweenPlansTheShopIsClosedUntilTheNextOne() {
        enterOrder("一楼中餐自选", 10 * HOUR)
        screen.waitForText(screen.text(R.string.shop_no_plan))
        screen.compose.onNodeWithText("将于11:00开始营业\n午餐 11:00-13:30").assertIsDisplayed()
    }

    @Test
    fun aClosedShopTakesNoOrdersWithinItsHours() {
        screen.editState("shops") { it.replaceFirst("\"status\": \"open\"", "\"status\": \"closed\"") }
        enterOrder("一楼中餐自选", 12 * HOUR)
        screen.waitForText(screen.text(R.string.shop_closed))
        screen.compose.onNodeWithText(screen.text(R.string.shop_restart_by_pos)).assertIsDisplayed()
    }

    @Test
    fun dynamicAmountsGoIntoTheCartAtTheDiscountSetForTheShop() {
        // The settings page: 一楼中餐自选's custom discounts switched on, 8.5折 in the first slot.
        screen.atShopHome("一楼中餐自选")
        screen.openSettings()
        screen.tap("一楼中餐自选")
        screen.tap(screen.text(R.string.settings_custom_discount))
        screen.compose.waitUntil(10_000) { screen.compose.onAllNodes(isSwitch).fetchSemanticsNodes().isNotEmpty() }
        screen.compose.onNode(isSwitch).performClick()
        screen.compose.onAllNodes(emptySlot).onFirst().performClick()
        screen.type("8.5")
        screen.button(screen.text(R.string.OK)).performClick()
        repeat(3) { screen.back() }

        // The first order asks for the mode; the title changes it.
        screen.tap(screen.text(R.string.amount_order))
        screen.tap(screen.text(R.string.order_mode_fix))
        screen.button(screen.text(R.string.order_mode_fix)).performClick()
        screen.compose.onNodeWithText(screen.text(R.string.order_mode_dynamic)).performClick()

        screen.waitForText(screen.text(R.string.cart_count, 0))
        screen.button(screen.text(R.string.collection)).assertIsNotEnabled()
        screen.type("8.5+")
        screen.waitForText(screen.text(R.string.cart_count, 1))
        screen.tapIcon(R.string.image_desc_cart_plus)
        screen.tapIcon(R.string.image_desc_cart_plus)
        screen.tapIcon(R.string.image_desc_cart_minus)
        screen.waitForText(screen.text(R.string.cart_count, 2))
        screen.compose.onNodeWithText("17.00").assertIsDisplayed()
        screen.button(screen.text(R.string.collection)).assertIsEnabled()

        // The whole-order discount: its button opens the shop's discounts; 8.5折 is chosen.
        screen.button(screen.text(R.string.dynamic_discount_none)).performClick()
        screen.compose.onNode(screen.discount85 and hasClickAction()).performClick()
        // Each 8.50 at 85% is 7.22 (fen rounded down).
        screen.waitForText("14.44")
        screen.compose.onAllNodesWithText("7.22").assertCountEquals(1)
        screen.button(screen.text(R.string.collection)).performClick()
        screen.waitForText(screen.text(R.string.payment_title_waiting), 30_000)
        screen.compose.onNodeWithText("14.44").assertIsDisplayed()
    }

    @Test
    fun aFixedAmountPlanOffersItsAmountAndATypedAmountIsPaid() {
        enterOrder("二楼面档", 12 * HOUR)
        screen.waitForText(screen.text(R.string.order_fix_amount_with_plan_dialog_title, "午餐", "15.00"))
        // The offer is declined by tapping beside it; the keypad starts at the plan's amount, and
        // the amount typed instead goes to the payment.
        screen.compose.onNodeWithText(screen.text(R.string.order_mode_fix)).performClick()
        screen.compose.onNodeWithText("15").assertIsDisplayed()
        screen.type("<<12.5")
        screen.compose.onNodeWithText("12.5").assertIsDisplayed()
        screen.type("+")
        screen.waitForText(screen.text(R.string.payment_title_waiting_fixamount), 30_000)
        screen.compose.onNodeWithText("12.50").assertIsDisplayed()
        // Editing the amount leaves the payment for the keypad, at the amount kept for the plan.
        screen.button(screen.text(R.string.edit_amount)).performClick()
        screen.waitForText(screen.text(R.string.order_mode_fix), 30_000)
        screen.button(screen.text(R.string.scan_pay)).assertDoesNotExist()
        screen.compose.onNodeWithText("12.5").assertIsDisplayed()
    }
}
