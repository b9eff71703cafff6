package com.lorrara.mctmobile.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import com.lorrara.mctmobile.AppGraph
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.await
import com.lorrara.mctmobile.datastore.data.api.CustomDiscount
import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.datastore.interactor.SetShopCustomDiscountSettings
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J6-J8: the order entry of the shop home. Between meal plans it is closed with the next plan's
 * time; in a menu plan the first entry asks for the order mode; the dynamic amount goes into a
 * cart whose count and total follow +/- and the chosen whole-order discount; a fixed-amount plan
 * offers its amount, and a typed amount goes to the payment.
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
    fun dynamicAmountsGoIntoTheCartAtTheChosenDiscount() {
        screen.atShopHome("一楼中餐自选", 12 * HOUR)
        val discounts = CustomDiscountSettings(true, mutableListOf(CustomDiscount(0, 85), CustomDiscount(1, 90), CustomDiscount(2, 0)))
        AppGraph.get<SetShopCustomDiscountSettings>()(SetShopCustomDiscountSettings.Params(2001, discounts)).await()
        screen.compose.onNodeWithText(screen.text(R.string.amount_order)).performClick()
        screen.waitForText(screen.text(R.string.order_mode_dynamic))
        screen.compose.onNodeWithText(screen.text(R.string.order_mode_dynamic)).performClick()

        screen.waitForText(screen.text(R.string.cart_count, 0))
        screen.button(screen.text(R.string.collection)).assertIsNotEnabled()
        screen.type("8.5+")
        screen.waitForText(screen.text(R.string.cart_count, 1))
        screen.compose.onNodeWithContentDescription(screen.text(R.string.image_desc_cart_plus)).performClick()
        screen.waitForText(screen.text(R.string.cart_count, 2))
        screen.compose.onNodeWithText("17.00").assertIsDisplayed()
        screen.button(screen.text(R.string.collection)).assertIsEnabled()

        // The whole-order discount: its button opens the shop's discounts; 8.5折 is chosen.
        screen.button(screen.text(R.string.dynamic_discount_none)).performClick()
        screen.compose.onNode(hasText("8.5") and hasText(screen.text(R.string.dynamic_discount, "")) and hasClickAction()).performClick()
        // Each 8.50 at 85% is 7.22 (fen rounded down).
        screen.waitForText("14.44")
        screen.compose.onAllNodesWithText("7.22").assertCountEquals(1)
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
    }
}
