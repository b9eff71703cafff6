package com.lorrara.checkout.android

import com.lorrara.checkout.android.model.MoneyQuantity
import java.math.BigDecimal

/** The amount as decimal text ("12.34"), after the currency symbol unless withSymbol is false. */
fun MoneyQuantity.asPriceText(withSymbol: Boolean = true): String {
    val text = BigDecimal.valueOf(amount, fractional).toPlainString()
    return if (withSymbol) currencySymbol + text else text
}

/**
 * Decimal text as minor units with the given number of decimals ("12.3" with 2 is 1230); text that
 * is not a number counts as 0, and digits past the decimals are dropped.
 */
fun priceToAmount(text: String, minorExponent: Int): Long =
    text.toBigDecimalOrNull()?.movePointRight(minorExponent)?.toLong() ?: 0L
