/*
 * Checks the text helpers for prices, discounts and scaled values, the HTML builder for coloured
 * text, the order-source string lookup and the pay-code classifiers. The round trips show the
 * units: prices are whole hundredths, discounts whole tenths and scale values thousandths.
 */
package com.lorrara.android.cafeteria.utils.extension

import com.lorrara.android.cafeteria.utils.R
import com.lorrara.android.cafeteria.utils.extension.text.asDiscount
import com.lorrara.android.cafeteria.utils.extension.text.asDiscountText
import com.lorrara.android.cafeteria.utils.extension.text.asPrice
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText
import com.lorrara.android.cafeteria.utils.extension.text.asPriceTextWithRmbPrefix
import com.lorrara.android.cafeteria.utils.extension.text.asScaleText
import com.lorrara.android.cafeteria.utils.extension.text.obtainColorSpan
import com.lorrara.android.cafeteria.utils.extension.text.obtainHtmlSpannedText
import com.lorrara.android.cafeteria.utils.obtainOrderSourceRes
import com.lorrara.android.cafeteria.utils.OrderMethod
import com.lorrara.android.cafeteria.utils.OrderMethodWebEmbedding
import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextAndCodeTest {

    @Test
    fun priceTexts() {
        assertEquals(12345L, "123.45".asPrice())
        // A trailing point counts as zero cents: "12." gives 1200, and an empty string gives 0.
        assertEquals(1200L, "12.".asPrice())
        assertEquals(0L, "".asPrice())
        // Called as an extension (Long and Int) and as a function, as the app and printer do.
        assertEquals("12.50", 1250L.asPriceText())
        assertEquals("0.05", 5.asPriceText())
        // A negative amount keeps its sign and still gets two decimals.
        assertEquals("-3.00", asPriceText(-300L))
        assertEquals("¥12.50", 1250L.asPriceTextWithRmbPrefix())
    }

    @Test
    fun discountAndWeightTexts() {
        assertEquals(85, "8.5".asDiscount())
        // "8." reads as 8.0, which is 80 in tenths.
        assertEquals(80, "8.".asDiscount())
        assertEquals("8.5", 85.asDiscountText())
        // A whole discount drops its ".0": 80 gives "8".
        assertEquals("8", 80.asDiscountText())
        // For 0 the text that comes back is the argument passed, here "0".
        assertEquals("0", 0.asDiscountText("0"))
        // 1500 / 1000 gives 1.5, and trailing zeros are dropped, as 250 giving "0.25" also shows.
        assertEquals("1.5", 1500.asScaleText())
        assertEquals("0.25", 250.asScaleText())
    }

    @Test
    fun colouredHtmlText() {
        // The angle brackets in the coloured text come out literally, so they are not taken as
        // HTML tags.
        val spanned = obtainHtmlSpannedText { "价格由 ${obtainColorSpan("<10.00>", 0xFF123456.toInt())} 变更" }
        assertEquals("价格由 <10.00> 变更", spanned.toString())
        val span = spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java).single()
        assertEquals(0xFF123456.toInt(), span.foregroundColor)
        // The span begins after the three leading characters and the space, at index 4.
        assertEquals(4, spanned.getSpanStart(span))
    }

    @Test
    fun orderSourceAndPayCodes() {
        assertEquals(R.string.order_method_mct_mobile, obtainOrderSourceRes(OrderMethod.MCT_MOBILE.value, 3))
        assertEquals(R.string.order_method_dingtalk,
            obtainOrderSourceRes(OrderMethod.MOBILE_EXPLORE.value, OrderMethodWebEmbedding.DINGTALK.getValue()))
        // A web embedding value with no match falls back to the plain string for its order method.
        assertEquals(R.string.order_method_mobile_explore, obtainOrderSourceRes(OrderMethod.MOBILE_EXPLORE.value, 99))
        // An order method with no match gives the unknown-source string.
        assertEquals(R.string.order_method_unknown, obtainOrderSourceRes(42, 0))

        // The three 18-digit codes differ only in their leading digits, and only the last one is
        // classified as e-card pay.
        assertFalse("134567890123456789".isEcardPay()) // WeChat
        assertFalse("281234567890123456".isEcardPay()) // Alipay
        assertTrue("880000000000000001".isEcardPay())
        // Card numbers of 8 and of 14 hex characters both count as physical cards, but the
        // 18-digit pay code does not.
        assertTrue("04A1B2C3".isPhysicalCard())
        assertTrue("04A1B2C3D4E5F6".isPhysicalCard())
        assertFalse("880000000000000001".isPhysicalCard())
    }
}
