package com.lorrara.android.cafeteria.utils

import java.math.BigDecimal

/**
 * Rules of the number board's text. The board passes the text it would show after a key press
 * (an appended digit or point, or the text with its last character deleted).
 */
object NumberBoardUtils {

    /**
     * @property inputText the text to show: the candidate when accepted (a leading zero dropped,
     * so "05" becomes "5"), else the candidate without its last character
     * @property appendResult whether the candidate was accepted
     */
    data class ValidateResult(val inputText: String, val appendResult: Boolean)

    /**
     * Accepts digits with at most one point, as many decimals as [maxInput]'s scale, and a value
     * not above [maxInput]. A leading point reads as "0.". An empty text is accepted as it is.
     */
    fun validateInput(inputText: String, maxInput: BigDecimal): ValidateResult {
        val candidate = when {
            inputText.startsWith(".") -> "0$inputText"
            inputText.length > 1 && inputText.startsWith("0") && inputText[1] != '.' -> inputText.substring(1)
            else -> inputText
        }
        val pointIndex = candidate.indexOf('.')
        val decimals = if (pointIndex < 0) 0 else candidate.length - pointIndex - 1
        val valid = candidate.isEmpty() || (
            candidate.all { it.isDigit() || it == '.' } &&
                candidate.count { it == '.' } <= 1 &&
                decimals <= maxInput.scale().coerceAtLeast(0) &&
                BigDecimal(candidate.removeSuffix(".")) <= maxInput
            )
        return if (valid) ValidateResult(candidate, true) else ValidateResult(inputText.dropLast(1), false)
    }
}
