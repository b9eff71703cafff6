/*
 * Drives RefundContent in a Compose test rule, with the refund balance set on a PayViewModel, and
 * records every amount passed to onRefund. The outer rule registers ComponentActivity with the
 * package manager before the compose rule launches it. The test walks the input through accepted,
 * refused and out-of-range text and checks whether the refund button is enabled. Finally it uses
 * the fill-all button and expects the refunded amounts in minor units.
 */
package com.lorrara.checkout.android

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.lorrara.checkout.android.model.MoneyQuantity
import com.lorrara.checkout.android.model.recharge.RefundDetail
import com.lorrara.checkout.android.ui.fragments.RefundContent
import com.lorrara.checkout.android.viewmodel.PayViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The refund input: what text it takes, when refunding is allowed, and the amount refunded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RefundContentTest {
    private val compose = createComposeRule()

    /** The rule's ComponentActivity isn't in the app's manifest: made known before it starts. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun refundAmountMustBeAPositiveAmountUpToTheBalance() {
        val model = PayViewModel()
        // The balance is 10000 minor units with 2 fraction digits, which shows as 100.00 when the
        // fill-all button fills it.
        model.refundDetail.value = RefundDetail(MoneyQuantity("CNY", "¥", 2, 10000L))
        val refunded = mutableListOf<Long>()
        compose.setContent {
            RefundContent(model = model, onRefund = { refunded += it }, onShowRefundInfoDetails = {}, dismiss = {}, close = {})
        }
        val input = compose.onNode(hasSetTextAction())
        val refund = compose.onNodeWithText("退款")

        // With nothing typed, the refund button is disabled.
        refund.assertIsNotEnabled()
        input.performTextReplacement("12.3")
        refund.assertIsEnabled()
        input.performTextReplacement("12.345")              // three decimals: refused, 12.3 stays
        input.assertTextEquals("¥", "12.3", includeEditableText = true)
        // 12.3 is refunded as 1230 minor units.
        refund.performClick()

        // 100.01 is one minor unit above the balance, so refunding is refused.
        input.performTextReplacement("100.01")              // over the balance
        refund.assertIsNotEnabled()
        // Zero is not a positive amount, so the button stays disabled.
        input.performTextReplacement("0")
        refund.assertIsNotEnabled()

        compose.onNodeWithText("全部").performClick()
        // The fill-all button writes the whole balance with two decimals.
        input.assertTextEquals("¥", "100.00", includeEditableText = true)
        refund.performClick()
        // Two refunds are expected, in minor units: 12.30 and the full 100.00.
        assertEquals(listOf(1230L, 10000L), refunded)
    }
}
