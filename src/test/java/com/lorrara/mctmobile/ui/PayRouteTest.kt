package com.lorrara.mctmobile.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lorrara.mctmobile.R
import com.lorrara.test.StandInServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J9: the fixed amount confirmed from the order screen is placed and waits for a payment code; a
 * scanned code pays it, the paid amount shows, and the screen waits for the next customer at the
 * same amount; editing the amount cancels the payment and goes back to the keypad.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = POS_SCREEN)
class PayRouteTest {
    @get:Rule
    val screen = AppScreen()

    private fun payFixedAmount() {
        screen.atShopHome("二楼面档", 12 * HOUR)
        screen.compose.onNodeWithText(screen.text(R.string.amount_order)).performClick()
        screen.waitForText(screen.text(R.string.order_fix_amount_with_plan_dialog_title, "午餐", "15.00"))
        screen.button(screen.text(R.string.confirm)).performClick()
        screen.waitForText(screen.text(R.string.payment_title_waiting_fixamount), 30_000)
        screen.compose.onNodeWithText("15.00").assertIsDisplayed()
    }

    @Test
    fun aScannedCodePaysAndTheNextCustomerIsAsked() {
        payFixedAmount()
        screen.button(screen.text(R.string.edit_amount)).assertIsDisplayed()
        screen.compose.runOnUiThread {
            screen.compose.activity.keyboardHelper.notifyOnKeyboardInput("286712345678901234")
        }
        screen.waitForText(screen.text(R.string.payment_title_waiting_fixamount_next), 30_000)
        // The paid amount in the snackbar, above the amount of the next payment.
        screen.compose.onAllNodesWithText("15.00").assertCountEquals(2)
        val orders = StandInServer.state("orders")
        assertTrue(orders, "\"PAID\"" in orders && "王芳" in orders)
    }

    @Test
    fun editingTheAmountGoesBackToTheKeypad() {
        payFixedAmount()
        screen.button(screen.text(R.string.edit_amount)).performClick()
        screen.waitForText(screen.text(R.string.order_mode_fix), 30_000)
        screen.button(screen.text(R.string.scan_pay)).assertDoesNotExist()
        screen.compose.onNodeWithText("15").assertIsDisplayed()
    }
}
