package com.lorrara.mctmobile.ui

import android.media.ToneGenerator
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lorrara.mctmobile.R
import com.lorrara.test.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToneGenerator

/**
 * The order placed from the order screen and paid on the pay screen, by a scanned code or an
 * NFC card; a surcharge confirmed first; a typed code refused, then the order cancelled; a payment
 * without a result until refreshed. A payment prints its receipt and sounds its result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = POS_SCREEN)
class PayRouteTest {
    @get:Rule
    val screen = AppScreen()

    /** 二楼面档's lunch, 15.00, confirmed on the order screen: the pay screen waits for a code. */
    private fun payFixedAmount() {
        screen.atShopHome("二楼面档")
        screen.compose.onNodeWithText(screen.text(R.string.amount_order)).performClick()
        screen.waitForText(screen.text(R.string.order_fix_amount_with_plan_dialog_title, "午餐", "15.00"))
        screen.button(screen.text(R.string.confirm)).performClick()
        screen.waitForText(screen.text(R.string.payment_title_waiting_fixamount), 30_000)
    }

    /** [keys] typed into 一楼中餐自选's dynamic cart and collected: the pay screen waits for a code. */
    private fun payDynamicAmount(keys: String) {
        screen.atShopHome("一楼中餐自选")
        screen.compose.onNodeWithText(screen.text(R.string.amount_order)).performClick()
        screen.tap(screen.text(R.string.order_mode_dynamic))
        screen.type(keys)
        screen.button(screen.text(R.string.collection)).performClick()
        screen.waitForText(screen.text(R.string.payment_title_waiting), 30_000)
    }

    private fun orders(): String = StandInServer.state("orders")

    private fun tones() = ShadowToneGenerator.getPlayedTones().map { it.type() }

    @Test
    fun aScannedCodePaysTheFixedAmountAndTheNextCustomerIsAsked() {
        payFixedAmount()
        screen.scan("286712345678901234")
        screen.waitForText(screen.text(R.string.payment_title_waiting_fixamount_next), 30_000)
        // The paid amount in the snackbar, above the amount of the next payment.
        screen.compose.onAllNodesWithText("15.00").assertCountEquals(2)
        assertTrue(orders(), "\"PAID\"" in orders() && "王芳" in orders())
        assertEquals(listOf(ToneGenerator.TONE_PROP_ACK), tones())
        // One receipt unless set otherwise: the shop's call number and the payer's balance.
        val receipt = screen.receipts().single()
        assertTrue(receipt.toString(), "E1" in receipt)
        assertTrue(receipt.toString(), receipt.any { it.startsWith("┗ 王芳") && it.endsWith("335.00") })
    }

    @Test
    fun aSwipedCardPaysTheDynamicCart() {
        payDynamicAmount("12+")
        screen.compose.onNodeWithText("12.00").assertIsDisplayed()
        screen.swipeCard("A1B2C3D4")
        screen.waitForText(screen.text(R.string.payment_title_success), 30_000)
        assertTrue(orders(), "\"PAID\"" in orders() && "周杰" in orders())
        // Done: back to the order screen, the cart emptied.
        screen.compose.onNodeWithText(screen.text(R.string.complete)).performClick()
        screen.waitForText(screen.text(R.string.cart_count, 0))
    }

    @Test
    fun aRefusedCodeFailsAndTheOrderIsCancelled() {
        payDynamicAmount("5+")
        screen.typeCode("999999")
        screen.waitForText(screen.text(R.string.payment_title_failed), 30_000)
        screen.compose.onNodeWithText("付款码无效，请重新出示付款码").assertIsDisplayed()
        assertEquals(listOf(ToneGenerator.TONE_SUP_ERROR), tones())
        // Cancelled: the order placed for the code is cancelled, the cart kept.
        screen.compose.onNodeWithText(screen.text(R.string.cancel_pay)).performClick()
        screen.waitForText(screen.text(R.string.cart_count, 1))
        screen.compose.waitUntil(10_000) { "CANCELLED" in orders() }
    }

    @Test
    fun aSurchargeIsConfirmedBeforeTheCardPays() {
        // The cafeteria pays through the checkout; 二楼面档 charges 1.00 for packing.
        screen.editState("cafeteria") { it.replace("\"checkoutMode\": false", "\"checkoutMode\": true") }
        val surcharge = "\"surcharge\": {\"name\": \"打包费\", \"price\": 100, \"promptType\": 2}"
        screen.editState("shops") { it.replaceFirst("\"id\": 2002,", "\"id\": 2002, $surcharge,") }
        payFixedAmount()
        screen.swipeCard("A1B2C3D4")
        screen.waitForText(screen.text(R.string.payment_surcharge_title), 30_000)
        screen.compose.onNodeWithText("本单需额外收取附加费1.00元，确认后继续收款").assertIsDisplayed()
        screen.button(screen.text(R.string.confirm)).performClick()
        screen.waitForText(screen.text(R.string.payment_title_waiting_fixamount_next), 30_000)
        assertTrue(orders(), "\"amount\": 1600" in orders() && "周杰" in orders())
        assertTrue(screen.receipts().single().any { it.startsWith("┗ 打包费") })
    }

    @Test
    fun aPaymentWithoutResultIsRefreshed() {
        // 王芳 takes her time to confirm on her phone: no result while the device asks.
        screen.editState("paymentCodes") { it.replace("\"owner\": \"王芳\",", "\"owner\": \"王芳\", \"confirmSeconds\": 600,") }
        payFixedAmount()
        screen.scan("286712345678901234")
        screen.waitForText(screen.text(R.string.payment_title_timeout), 30_000)
        screen.compose.onNodeWithText(screen.text(R.string.payment_subtitle_timeout)).assertIsDisplayed()
        // She has confirmed; the refresh finds the order paid.
        screen.editState("orders") { it.replace(Regex("\"readyAt\": \\d+"), "\"readyAt\": 0") }
        screen.compose.onNodeWithText(screen.text(R.string.refresh)).performClick()
        screen.waitForText(screen.text(R.string.payment_title_waiting_fixamount_next), 30_000)
        assertTrue(orders(), "\"PAID\"" in orders())
    }
}
