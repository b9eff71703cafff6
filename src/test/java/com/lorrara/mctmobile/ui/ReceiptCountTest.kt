/*
 * Sets the receipt count to three on the settings page of a Sunmi screen, then makes one
 * fixed-amount payment and reads back what was printed. The chosen count is confirmed on the
 * settings page after going back from its list, and only then is the shop home reopened for the
 * order, so the payment runs with that setting. receipts() is read only after the title for the
 * next payment appears, so it comes after this payment's receipts.
 */
package com.lorrara.mctmobile.ui

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lorrara.mctmobile.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * On a Sunmi device (its scanner app and printer): the receipt count chosen on the settings
 * page is what a payment prints, the customer's receipt first, then the shop's.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = POS_SCREEN)
class ReceiptCountTest {
    @get:Rule
    val screen = AppScreen(sunmi = true)

    @Test
    fun aPaymentPrintsAsManyReceiptsAsSet() {
        screen.atShopHome("二楼面档")
        screen.openSettings()
        screen.tap(screen.text(R.string.settings_print_ticket))
        screen.tap(screen.text(R.string.settings_print_ticket_three))
        screen.back()
        screen.waitForText(screen.text(R.string.settings_print_ticket_three))
        screen.back()

        screen.waitForText(screen.text(R.string.amount_order))
        screen.compose.onNodeWithText(screen.text(R.string.amount_order)).performClick()
        // The plan's dialog names 午餐 at 15.00, which is the amount the first receipt must show as
        // paid.
        screen.waitForText(screen.text(R.string.order_fix_amount_with_plan_dialog_title, "午餐", "15.00"))
        screen.button(screen.text(R.string.confirm)).performClick()
        screen.waitForText(screen.text(R.string.payment_title_waiting_fixamount), 30_000)
        screen.scan("286712345678901234")
        screen.waitForText(screen.text(R.string.payment_title_waiting_fixamount_next), 30_000)
        val receipts = screen.receipts()
        assertEquals(3, receipts.size)
        assertEquals("实付 15.00", receipts[0].single { it.startsWith("实付") })
    }
}
