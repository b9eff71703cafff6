package com.lorrara.android.cafeteria.printer.ticket.data

import android.content.Context
import com.lorrara.android.cafeteria.printer.ticket.BaseTicketPrinter
import com.lorrara.android.cafeteria.printer.ticket.R
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText
import com.lorrara.android.cafeteria.utils.extension.text.asScaleText

/**
 * "x2" for portions; a weight (in grams) as kilograms or grams.
 */
fun asCountText(count: Int, measure: Int): String = when (measure) {
    Measure.KG.value -> "${count.asScaleText()}kg"
    Measure.G.value -> "${count}g"
    else -> "x$count"
}

/**
 * Headings of the dish, count and unit price columns.
 */
fun generateDishInfoTitle(context: Context): Array<String> = arrayOf(
    context.getString(R.string.user_ticket_dish_title),
    context.getString(R.string.user_ticket_count_title),
    context.getString(R.string.user_ticket_unit_price_title)
)

/**
 * A dish row under its restaurant: the name (after the branch prefix, or the closing one for the
 * [isLast] dish), the count and the unit price.
 */
fun generatePrintDishInfo(product: TicketProduct, isLast: Boolean): Array<String> = arrayOf(
    (if (isLast) BaseTicketPrinter.COLUMN_NO_MORE_PREFIX else BaseTicketPrinter.COLUMN_HAS_MORE_PREFIX) + product.name,
    asCountText(product.count, product.measure ?: Measure.NORMAL.value),
    asPriceText(product.price)
)
