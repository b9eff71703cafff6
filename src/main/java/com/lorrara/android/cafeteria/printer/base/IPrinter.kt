package com.lorrara.android.cafeteria.printer.base

import android.graphics.Bitmap
import android.util.Size
import com.lorrara.android.cafeteria.printer.base.data.WaitingCountInfo

/**
 * A receipt printer. A ticket is printed between [startPrintTicket] and [finishPrintTicket]; the
 * outcome is then read with [obtainPrintResult]. Sizes are font sizes in the printer's points (24 is
 * the normal text size); column widths are relative and are fitted to the paper width.
 */
interface IPrinter {

    fun isSmallPrinter(): Boolean

    fun getStatus(): PrinterStatus

    fun startPrintTicket()

    fun finishPrintTicket()

    fun obtainPrintResult(): PrintResult

    fun cutPaper()

    fun sendRAWData(data: ByteArray)

    fun setAlignment(alignMode: AlignMode)

    fun setFontSize(fontSize: Float)

    fun setFontStyle(fontStyle: FontStyle)

    fun printText(
        content: String,
        fontSize: Float = DEFAULT_FONT_SIZE,
        alignMode: AlignMode = AlignMode.LEFT,
        fontStyle: FontStyle? = null
    )

    fun printColumns(
        colsTextArr: Array<String>,
        colsWidthArr: IntArray,
        colsAlign: ArrayList<AlignMode>,
        fontSize: Float = DEFAULT_FONT_SIZE,
        fontStyle: FontStyle? = null
    )

    /**
     * Left and right column; a zero width takes what the other columns leave of the line.
     */
    fun printTwoColumns(
        colsTextArr: Array<String>,
        colsWidthArr: IntArray = intArrayOf(0, 12),
        fontSize: Float = DEFAULT_FONT_SIZE
    )

    /**
     * Left, right and right column; a zero width takes what the other columns leave of the line.
     */
    fun printThreeColumns(
        colsTextArr: Array<String>,
        colsWidthArr: IntArray = intArrayOf(0, 6, 12),
        fontSize: Float = DEFAULT_FONT_SIZE
    )

    fun printOneRowSplitLine(fontSize: Float = DEFAULT_FONT_SIZE)

    fun printTwoRowSplitLine(fontSize: Float = DEFAULT_FONT_SIZE)

    fun printEmptyLine(count: Int = 1)

    fun printBitmap(bitmap: Bitmap)

    fun printResource(resId: Int, alignMode: AlignMode = AlignMode.MIDDLE)

    /**
     * A null [size] (bar width in dots, bar height) takes the printer's default for its paper.
     */
    fun printBarCode(
        barcodeString: String,
        size: Size? = null,
        alignMode: AlignMode = AlignMode.MIDDLE,
        barType: BarType = BarType.CODE128,
        barTextPosition: BarTextPosition = BarTextPosition.DOWN
    )

    /**
     * One row per restaurant: its call code, then how many people wait before it.
     */
    fun printWaitingCount(content: List<WaitingCountInfo>)

    companion object {
        const val DEFAULT_FONT_SIZE = 24f

        enum class AlignMode { LEFT, MIDDLE, RIGHT }

        enum class FontStyle { NORMAL, BOLD, ITALIC, UNDERLINE }

        /**
         * [value] is the symbology's number in the printers' barcode command set.
         */
        enum class BarType(val value: Int) {
            UPC_A(0), UPC_E(1), StandardEAN13(2), StandardEAN8(3), CODE39(4), ITF(5), CODABAR(6), CODE93(7), CODE128(8)
        }

        /**
         * Where the human-readable code is printed relative to the bars.
         */
        enum class BarTextPosition(val value: Int) { NONE(0), UP(1), DOWN(2), BOTH(3) }
    }
}
