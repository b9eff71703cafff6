/*
 * Base for receipt printers that passes status, start and result calls to a BasePrinterService
 * assigned by subclasses. Layout values depend on whether that service reports a small printer.
 * Small printers get 32-wide paper, the shorter divider strings and a 3x98 default barcode, and
 * other printers get 48, the longer strings and 4x100. Column widths are normalized in place to
 * the paper width before columns are printed. The service must be assigned before any member that
 * delegates to it is used.
 */
package com.lorrara.android.cafeteria.printer.base

import android.content.Context
import android.util.Size
import com.sunmi.printerx.SdkException
import kotlin.jvm.Throws

abstract class BasePrinter : IPrinter {

    companion object {
        /**
         * Paper widths match the lengths of the divider strings below: 32 and 48.
         */
        private const val PAPER_WIDTH_SMALLER = 32
        private const val PAPER_WIDTH = 48
        private const val TWO_ROW_LINE_SMALL = "================================"
        private const val ONE_ROW_LINE_SMALL = "--------------------------------"
        private const val TWO_ROW_LINE_BIG = "================================================"
        private const val ONE_ROW_LINE_BIG = "------------------------------------------------"
        private const val BARCODE_WIDTH = 4
        private const val BARCODE_HIGHT = 100
        private const val BARCODE_WIDTH_SMALLER = 3
        private const val BARCODE_HIGHT_SMALLER = 98
        private val COLUMNS_TWO_ALIGN = arrayListOf(
            IPrinter.Companion.AlignMode.LEFT, IPrinter.Companion.AlignMode.RIGHT
        )

        private val COLUMNS_THREE_ALIGN = arrayListOf(
            IPrinter.Companion.AlignMode.LEFT,
            IPrinter.Companion.AlignMode.RIGHT,
            IPrinter.Companion.AlignMode.RIGHT
        )
    }

    /**
     * It has no initial value, so reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var service: BasePrinterService
    /**
     * The tag is read from the service on first access and cached, so a later reassignment of
     * service does not change it.
     */
    val printerServiceTag: String by lazy { service.printerServiceTag }

    val i18NContext: Context get() = service.i18NContext

    override fun isSmallPrinter() = service.isSmallPrinter()

    @Throws(SdkException::class) override fun getStatus() = service.getPrinterStatus()

    @Throws(SdkException::class)
    override fun sendRAWData(data: ByteArray) {
    }

    override fun setAlignment(alignMode: IPrinter.Companion.AlignMode) {}

    override fun setFontSize(fontSize: Float) {}

    override fun setFontStyle(fontStyle: IPrinter.Companion.FontStyle) {}

    override fun startPrintTicket() {
        service.startPrint()
    }

    override fun obtainPrintResult(): PrintResult {
        return service.obtainPrintResult()
    }


    open fun transformBarCodeSize(size: Size?): Size {
        // An explicit size wins, and null falls back to the printer-sized default.
        return size ?: obtainDefaultBarCodeSize()
    }

    private fun obtainDefaultBarCodeSize(): Size {
        return if (isSmallPrinter()) Size(BARCODE_WIDTH_SMALLER, BARCODE_HIGHT_SMALLER) else Size(BARCODE_WIDTH, BARCODE_HIGHT)
    }

    // Gives zero-width columns the paper width left over, then scales all widths to the paper width.
    fun transformColsWidthArr(colsWidthArr: IntArray) {
        val paperWidth = if (isSmallPrinter()) PAPER_WIDTH_SMALLER else PAPER_WIDTH
        var sum = colsWidthArr.sum()
        var i = 0
        // The sum is not updated inside this loop, so every zero column gets the same leftover.
        // For example, [0, 0, 16] on 32-wide paper becomes [16, 16, 16].
        colsWidthArr.forEach {
            if (it == 0) {
                // If the given widths already fill or exceed the paper, the column stays 0.
                if (paperWidth > sum) {
                    colsWidthArr[i] = paperWidth - sum
                } else {
                    colsWidthArr[i] = 0
                }
            }
            i++
        }
        sum = colsWidthArr.sum()
        // Integer division truncates. The earlier [16, 16, 16] on 32-wide paper scales to 32*16/48
        // = 10 each, so the total is 30. Likewise [30, 30] on 48-wide paper becomes 24 each.
        colsWidthArr.forEachIndexed { index, value ->
            colsWidthArr[index] = ((paperWidth * value) / sum)
        }
    }

    open fun transformBarType(barType: IPrinter.Companion.BarType): Int {
        // This default returns the CODE128 value whatever type is passed in.
        return IPrinter.Companion.BarType.CODE128.value
    }

    fun transformBarTextPosition(barTextPosition: IPrinter.Companion.BarTextPosition): Int {
        return barTextPosition.value
    }

    override fun printTwoColumns(colsTextArr: Array<String>, colsWidthArr: IntArray, fontSize: Float) {
        printColumns(colsTextArr, colsWidthArr, COLUMNS_TWO_ALIGN, fontSize)
    }

    override fun printThreeColumns(colsTextArr: Array<String>, colsWidthArr: IntArray, fontSize: Float) {
        printColumns(colsTextArr, colsWidthArr, COLUMNS_THREE_ALIGN, fontSize)
    }

    override fun printColumns(
        colsTextArr: Array<String>, colsWidthArr: IntArray, colsAlign: ArrayList<IPrinter.Companion.AlignMode>,
        fontSize: Float, fontStyle: IPrinter.Companion.FontStyle?
    ) {
        // The widths are normalized in place, so the caller's array holds the scaled values
        // afterward.
        transformColsWidthArr(colsWidthArr)
    }

    override fun printOneRowSplitLine(fontSize: Float) {
        printText(oneRowLine, fontSize, IPrinter.Companion.AlignMode.LEFT)
    }

    override fun printTwoRowSplitLine(fontSize: Float) {
        printText(twoRowLine, fontSize, IPrinter.Companion.AlignMode.LEFT)
    }

    private val oneRowLine: String get() = if (isSmallPrinter()) ONE_ROW_LINE_SMALL else ONE_ROW_LINE_BIG
    private val twoRowLine: String get() = if (isSmallPrinter()) TWO_ROW_LINE_SMALL else TWO_ROW_LINE_BIG


    /**
     * This base version ignores fontSize and returns the paper width for the printer size.
     */
    open fun getMaxByteArrayLength(fontSize: Float = IPrinter.DEFAULT_FONT_SIZE): Int {
        return when (isSmallPrinter()) {
            true -> PAPER_WIDTH_SMALLER
            else -> PAPER_WIDTH
        }
    }

    fun transformByteArrayLength(src: String, srcFontSize: Float, destFontSize: Float): Int {
        // This takes the room left beside src at its font and rescales it to the destination
        // font's width. For example, on a 48-wide printer with src.gbkByteLength() of 8 and a
        // destination width of 24, it gives (48-8)*24/48 = 20. With the base widths it gives 40.
        return (getMaxByteArrayLength(srcFontSize) - src.gbkByteLength()) *
                getMaxByteArrayLength(destFontSize) / getMaxByteArrayLength(srcFontSize)
    }
}
