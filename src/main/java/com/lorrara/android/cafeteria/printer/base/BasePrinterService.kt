package com.lorrara.android.cafeteria.printer.base

import android.content.Context
import com.lorrara.android.cafeteria.i18nconfig.I18NConfig

/**
 * One device's printing SDK. [BasePrinter] hands its work to it.
 */
abstract class BasePrinterService {

    abstract val printerServiceTag: String

    abstract var i18NConfig: I18NConfig

    /**
     * Messages of results and statuses are read in the configured language.
     */
    val i18NContext: Context get() = i18NConfig.context

    /**
     * Set to Success when a ticket starts; the device's callbacks replace it when printing fails.
     */
    var printResult: PrintResult? = null

    abstract fun init(context: Context, i18NConfig: I18NConfig)

    /**
     * True for 58 mm paper (32 characters a line), false for 80 mm (48).
     */
    abstract fun isSmallPrinter(): Boolean

    abstract fun getPrinterStatus(): PrinterStatus

    open fun startPrint() {
        printResult = PrintResult.Success(i18NContext)
    }

    /**
     * Before any ticket was started there is no result: that reads as undefined.
     */
    open fun obtainPrintResult(): PrintResult =
        printResult ?: PrintResult.UnDefined(i18NContext, PrintResultErrorInfo(printerServiceTag, "nothing printed"))
}
