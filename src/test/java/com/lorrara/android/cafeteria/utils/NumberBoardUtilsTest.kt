/*
 * Types key sequences into NumberBoardUtils.validateInput the way the input board does, and checks
 * the final text and whether each key was accepted. The maxima are the ones used for amounts and
 * for discounts. type() starts from "0", builds the candidate text for each key, keeps the
 * returned inputText (an empty one falls back to "0"), and records appendResult.
 */
package com.lorrara.android.cafeteria.utils

import java.math.BigDecimal
import java.math.RoundingMode
import org.junit.Assert.assertEquals
import org.junit.Test

/** The number board's input rules, with the maxima the app's boards use. */
class NumberBoardUtilsTest {
    private val maxAmount = BigDecimal(99999.99).setScale(2, RoundingMode.DOWN)
    private val maxDiscount = BigDecimal(9.9).setScale(1, RoundingMode.DOWN)

    /** Presses keys the way InputBoardViewModel does: append = text + key, "del" drops the last. */
    private fun type(max: BigDecimal, vararg keys: String): Pair<String, List<Boolean>> {
        var text = "0"
        val results = keys.map { key ->
            val r = if (key == "del") NumberBoardUtils.validateInput(text.dropLast(1), max)
            else NumberBoardUtils.validateInput(text + key, max)
            // Keeping the returned text, not the candidate, means a refused key leaves the text as
            // it was, as the expectations below show.
            text = r.inputText.ifEmpty { "0" }
            r.appendResult
        }
        return text to results
    }

    @Test
    fun amountKeepsTwoDecimalsOnePointAndTheMaximum() {
        assertEquals("12.5" to listOf(true, true, true, true), type(maxAmount, "1", "2", ".", "5"))
        // A third decimal is refused: "0.05" followed by "1" stays "0.05".
        assertEquals("0.05" to listOf(true, true, true, false), type(maxAmount, ".", "0", "5", "1"))
        // A second decimal point is refused.
        assertEquals("3.1" to listOf(true, true, true, false), type(maxAmount, "3", ".", "1", "."))
        assertEquals("99999.99" to listOf(true, true, true, true, true, true, true, true, false),
            type(maxAmount, "9", "9", "9", "9", "9", ".", "9", "9", "9"))
        // A sixth 9 would give 999999, which is above 99999.99, so it is refused.
        assertEquals("99999" to listOf(true, true, true, true, true, false),
            type(maxAmount, "9", "9", "9", "9", "9", "9"))
    }

    @Test
    fun leadingZeroIsReplacedAndDeleteFallsBackToZero() {
        // A "0" typed on "0" followed by "7" gives "7", not "07".
        assertEquals("7" to listOf(true, true), type(maxAmount, "0", "7"))
        assertEquals("0" to listOf(true, true, true), type(maxAmount, "5", "del", "del"))
        // Deleting the "5" from "0.5" keeps the point, giving "0.".
        assertEquals("0." to listOf(true, true, true, true), type(maxAmount, "0", ".", "5", "del"))
    }

    @Test
    fun discountTakesOneDecimalUpToNinePointNine() {
        assertEquals("8.5" to listOf(true, true, true, false), type(maxDiscount, "8", ".", "5", "5"))
        // "10" is above 9.9, so the "0" is refused.
        assertEquals("1" to listOf(true, false), type(maxDiscount, "1", "0"))
    }
}
