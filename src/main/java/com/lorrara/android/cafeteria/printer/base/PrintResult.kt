package com.lorrara.android.cafeteria.printer.base

import android.content.Context
import androidx.annotation.StringRes

/**
 * The outcome of the last printed ticket, with a message in the printer's language.
 */
sealed class PrintResult(context: Context, @StringRes messageRes: Int) {

    val message: String = context.getString(messageRes)

    class Success(context: Context) : PrintResult(context, R.string.i_printer_print_result_success)

    class UnDefined(context: Context, val errorInfo: PrintResultErrorInfo) :
        PrintResult(context, R.string.i_printer_print_result_undefined)

    class Disconnected(context: Context, val errorInfo: PrintResultErrorInfo) :
        PrintResult(context, R.string.i_printer_print_result_offline)

    override fun toString(): String = "${javaClass.simpleName}($message)"
}

/**
 * Which printer service failed ([tag]) and what the device said ([msg]).
 */
data class PrintResultErrorInfo(val tag: String, val msg: String)
