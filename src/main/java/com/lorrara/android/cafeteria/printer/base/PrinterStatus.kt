/*
 * Printer states, each of which resolves its message from a string resource through the given
 * context once, at construction. Callers tell the states apart by subclass and display message.
 */
package com.lorrara.android.cafeteria.printer.base

import android.content.Context
import androidx.annotation.StringRes

/**
 * The printer's state as the device reports it, with a message in the printer's language.
 */
sealed class PrinterStatus(context: Context, @StringRes messageRes: Int) {

    /**
     * Resolved eagerly, so the text follows the context's locale when the status is created, not
     * when it is shown.
     */
    val message: String = context.getString(messageRes)

    class Normal(context: Context) : PrinterStatus(context, R.string.i_printer_status_normal)

    class Disconnected(context: Context) : PrinterStatus(context, R.string.i_printer_status_disconnected)

    class CoverOpened(context: Context) : PrinterStatus(context, R.string.i_printer_status_cover_opened)

    class LackPaper(context: Context) : PrinterStatus(context, R.string.i_printer_status_lack_paper)

    class OverHeated(context: Context) : PrinterStatus(context, R.string.i_printer_status_over_heated)

    class CutterNotReset(context: Context) : PrinterStatus(context, R.string.i_printer_status_cutter_not_reset)

    class UnDefined(context: Context) : PrinterStatus(context, R.string.i_printer_status_undefined)

    /**
     * Prints the subclass name with its message, for example LackPaper followed by the
     * lack-of-paper text in parentheses.
     */
    override fun toString(): String = "${javaClass.simpleName}($message)"
}
