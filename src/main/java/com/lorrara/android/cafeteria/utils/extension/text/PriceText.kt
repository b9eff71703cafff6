package com.lorrara.android.cafeteria.utils.extension.text

import java.math.BigDecimal
import java.math.RoundingMode

/*
 * Money is held in fen (cents, Long/Int) and typed or shown in yuan. Discounts are held in tenths
 * of 折 (85 = 8.5折 = pay 85%), weights in grams.
 */

/** Yuan text as typed on the number board ("12.5", "12.", "") to fen; unparsable text gives 0. */
fun String.asPrice(): Long =
    toBigDecimalOrNull()?.movePointRight(2)?.setScale(0, RoundingMode.DOWN)?.toLong() ?: 0L

/**
 * Fen to yuan text with two decimals (1250 -> "12.50"). A value of extension function type, so it
 * is called both as `price.asPriceText()` and as `asPriceText(price)`, for Int and Long prices.
 */
val asPriceText: Number.() -> String = { BigDecimal.valueOf(toLong(), 2).toPlainString() }

/** Fen to yuan text after the RMB sign (1250 -> "¥12.50"). */
fun Long.asPriceTextWithRmbPrefix(): String = "¥" + this.asPriceText()

/** Discount text as typed ("8.5", "8.", "8") to tenths of 折 (85, 80, 80); unparsable text gives 0. */
fun String.asDiscount(): Int =
    toBigDecimalOrNull()?.movePointRight(1)?.setScale(0, RoundingMode.DOWN)?.toInt() ?: 0

/** Tenths of 折 to text without a trailing zero (85 -> "8.5", 80 -> "8"); 0 gives [zeroText]. */
fun Int.asDiscountText(zeroText: String = ""): String =
    if (this == 0) zeroText else BigDecimal.valueOf(toLong(), 1).stripTrailingZeros().toPlainString()

/** Grams to kilogram text without trailing zeros (1500 -> "1.5", 250 -> "0.25"). */
fun Int.asScaleText(): String = BigDecimal.valueOf(toLong(), 3).stripTrailingZeros().toPlainString()
