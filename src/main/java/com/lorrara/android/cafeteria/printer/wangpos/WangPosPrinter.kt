/*
 * Adapts the shared printer interface to a lattice printer from the Weipos SDK. Each print call
 * converts the generic alignment, font size, font style and barcode settings into SDK values and
 * forwards them to the WangPosPrinterService that the constructor creates and initialises. Text
 * and columns are first padded into fixed-width lines by generateTextWithBlank, and the line width
 * in GBK bytes is chosen from the font size. Most calls end with an empty line, and
 * finishPrintTicket and cutPaper finish with a cut followed by a submit to the service.
 */
package com.lorrara.android.cafeteria.printer.wangpos

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size

import cn.weipass.pos.sdk.IPrint
import cn.weipass.pos.sdk.LatticePrinter

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.printer.base.BasePrinter
import com.lorrara.android.cafeteria.printer.base.IPrinter
import com.lorrara.android.cafeteria.printer.base.blankString
import com.lorrara.android.cafeteria.printer.base.data.WaitingCountInfo
import com.lorrara.android.cafeteria.printer.base.generateTextWithBlank
import com.lorrara.android.cafeteria.printer.base.gbkByteLength

class WangPosPrinter(
    private val context: Context,
    i18NConfig: I18NConfig = I18NConfig(context)
) : BasePrinter() {

    /**
     * The service is created and initialised once per printer. Until the SDK reports that init
     * succeeded, the service has no printer handle, so print calls made before then have no
     * effect.
     */
    init {
        service = WangPosPrinterService()
        service.init(context, i18NConfig)
    }

    /**
     * The cast holds because init always assigns a WangPosPrinterService to service.
     */
    private fun getPrinterService() = service as WangPosPrinterService

    override fun printResource(resId: Int, alignMode: IPrinter.Companion.AlignMode) {
        // With inScaled set to false, the resource is decoded at its stored pixel size rather than
        // being scaled to the screen density, so the printed image keeps its source dimensions.
        val options = BitmapFactory.Options().apply { inScaled = false }
        val bmp = BitmapFactory.decodeResource(context.resources, resId, options)
        getPrinterService().printBitmap(bmp!!, transformAlignment(alignMode))

        printEmptyLine()
    }

    override fun printBitmap(bitmap: Bitmap) {
        getPrinterService().printBitmap(bitmap, IPrint.Gravity.CENTER)
        printEmptyLine()
    }

    override fun printEmptyLine(count: Int) {
        getPrinterService().lineWrap(count)
    }

    override fun finishPrintTicket() {
        // Five blank lines and the cut are queued in the service first, and the submit is issued
        // only after both.
        printEmptyLine(5)

        getPrinterService().cutPaper()
        getPrinterService().submitPrintRequest()
    }

    override fun cutPaper() {
        getPrinterService().cutPaper()
        getPrinterService().submitPrintRequest()
    }

    override fun printBarCode(
        barcodeString: String,
        size: Size?,
        alignMode: IPrinter.Companion.AlignMode,
        barType: IPrinter.Companion.BarType,
        barTextPosition: IPrinter.Companion.BarTextPosition
    ) {
        getPrinterService().printBarCode(barcodeString, transformBarType(barType), transformBarCodeSize(size))
        printEmptyLine()
    }

    override fun printText(
        content: String,
        fontSize: Float,
        alignMode: IPrinter.Companion.AlignMode,
        fontStyle: IPrinter.Companion.FontStyle?
    ) {
        // The content is treated as one column whose width equals the full line width, so the
        // alignment pads it across the whole line. For example, 30f maps to LARGE, which gives a
        // 24-byte line.
        val text = generateTextWithBlank(
            arrayOf(content),
            maxByteArrayLength = getMaxByteArrayLength(fontSize),
            byteWidthArr = intArrayOf(getMaxByteArrayLength(fontSize)),
            alignModeArr = arrayListOf(alignMode)
        )
        getPrinterService().printText(text, transformFontSize(fontSize), transformFontStyle(fontStyle))
        printEmptyLine()
    }

    override fun printColumns(
        colsTextArr: Array<String>,
        colsWidthArr: IntArray,
        colsAlign: ArrayList<IPrinter.Companion.AlignMode>,
        fontSize: Float,
        fontStyle: IPrinter.Companion.FontStyle?
    ) {
        // The base implementation runs first with the same arguments. This override then builds
        // one padded line, where each entry of colsWidthArr is that column's width in GBK bytes
        // within the line width for the font size.
        super.printColumns(colsTextArr, colsWidthArr, colsAlign, fontSize, fontStyle)
        val str = generateTextWithBlank(
            colsTextArr,
            maxByteArrayLength = getMaxByteArrayLength(fontSize),
            byteWidthArr = colsWidthArr,
            alignModeArr = colsAlign
        )
        getPrinterService().printText(str, transformFontSize(fontSize), transformFontStyle(fontStyle))
        printEmptyLine()
    }

    override fun printWaitingCount(content: List<WaitingCountInfo>) {
        content.forEach {
            getPrinterService().printText(
                it.restaurantCode + it.callNumber,
                transformFontSize(40f),
                transformFontStyle(IPrinter.Companion.FontStyle.BOLD)
            )
            // The call number is printed at 40f, and its length is converted with
            // transformByteArrayLength for use on the 28f count line. The padding before the count
            // is that length minus the count's GBK byte length.
            val callNumberLength =
                transformByteArrayLength(
                    it.restaurantCode + it.callNumber,
                    40f,
                    28f
                )
            // Right-align the waiting count under the call number
            getPrinterService().printText(
                blankString(callNumberLength - it.waitingPeopleCountText.gbkByteLength()) + it.waitingPeopleCountText,
                transformFontSize(28f),
                transformFontStyle(IPrinter.Companion.FontStyle.NORMAL)
            )
            printEmptyLine()
        }
    }

    /**
     * Gives the line width in GBK bytes for the SDK size that transformFontSize picks, so every
     * fontSize in one band shares a width: 48 for SMALL, 32 for MEDIUM, 24 for LARGE and 16 for
     * EXTRALARGE. For example, 40f and 60f both give 16.
     */
    override fun getMaxByteArrayLength(fontSize: Float): Int {
        return when (transformFontSize(fontSize)) {
            LatticePrinter.FontSize.SMALL -> {
                48
            }
            LatticePrinter.FontSize.MEDIUM -> {
                32
            }
            LatticePrinter.FontSize.LARGE -> {
                24
            }
            LatticePrinter.FontSize.EXTRALARGE -> {
                16
            }
        }
    }

    private fun transformAlignment(alignMode: IPrinter.Companion.AlignMode): IPrint.Gravity {
        return when (alignMode) {
            IPrinter.Companion.AlignMode.LEFT -> IPrint.Gravity.LEFT
            IPrinter.Companion.AlignMode.MIDDLE -> IPrint.Gravity.CENTER
            IPrinter.Companion.AlignMode.RIGHT -> IPrint.Gravity.RIGHT
        }
    }

    private fun transformFontStyle(
        fontStyle: IPrinter.Companion.FontStyle?
    ): LatticePrinter.FontStyle {
        // A null style, and any style other than BOLD or ITALIC, falls back to NORMAL.
        return when (fontStyle) {
            IPrinter.Companion.FontStyle.BOLD -> LatticePrinter.FontStyle.BOLD
            IPrinter.Companion.FontStyle.ITALIC -> LatticePrinter.FontStyle.ITALIC
            else -> LatticePrinter.FontStyle.NORMAL
        }
    }

    /**
     * Thresholds are checked from the largest down, so each size lands in the first band it
     * reaches: 40f and up is EXTRALARGE, 28f up to 40f is LARGE, 24f up to 28f is MEDIUM, and
     * anything smaller, including zero or negative, is SMALL.
     */
    private fun transformFontSize(fontSize: Float): LatticePrinter.FontSize {
        return when {
            fontSize >= 40f -> LatticePrinter.FontSize.EXTRALARGE
            fontSize >= 28f -> LatticePrinter.FontSize.LARGE
            fontSize >= 24f -> LatticePrinter.FontSize.MEDIUM
            else -> LatticePrinter.FontSize.SMALL
        }
    }

    /**
     * Only CODE39 has its own SDK code; every other bar type is sent as 73.
     */
    override fun transformBarType(barType: IPrinter.Companion.BarType): Int {
        return when (barType) {
            IPrinter.Companion.BarType.CODE39 -> 4
            else -> 73
        }
    }

    /**
     * Scales the size from the base conversion using integer arithmetic, so results are truncated.
     * For example, a width of 2 becomes 2 * 500 / 3 = 333, and a height of 98 becomes 60.
     */
    override fun transformBarCodeSize(size: Size?): Size {
        val super39Size = super.transformBarCodeSize(size)
        return Size(
            super39Size.width * 500 / 3,
            super39Size.height * 60 / 98
        )
    }
}
