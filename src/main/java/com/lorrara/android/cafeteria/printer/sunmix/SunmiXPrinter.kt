/*
 * Adapts the shared printer interface to a Sunmi printer by turning each call into operations on a
 * SunmiXPrinterService created in the constructor. Size, alignment and style setters change the
 * service's one shared text style, so each print method sets alignment, and size or style where it
 * takes them, before printing. Output builds up through the service until finishPrintTicket feeds
 * blank lines, queues the cut and flushes.
 */
package com.lorrara.android.cafeteria.printer.sunmix

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.printer.base.BasePrinter
import com.lorrara.android.cafeteria.printer.base.IPrinter.Companion.AlignMode
import com.lorrara.android.cafeteria.printer.base.IPrinter.Companion.BarTextPosition
import com.lorrara.android.cafeteria.printer.base.IPrinter.Companion.BarType
import com.lorrara.android.cafeteria.printer.base.IPrinter.Companion.FontStyle
import com.lorrara.android.cafeteria.printer.base.data.WaitingCountInfo

/**
 *   Sunmi printer implement
 */
class SunmiXPrinter(
    private val context: Context,
    i18NConfig: I18NConfig = I18NConfig.invoke(context)
) : BasePrinter() {
    private val printerService: SunmiXPrinterService
        get() = service as SunmiXPrinterService

    init {
        // The service must be assigned before init runs on it, and its printer handles only arrive
        // later through a callback, so calls made before then are skipped by its null-safe API
        // fields.
        service = SunmiXPrinterService()
        service.init(context, i18NConfig)
    }

    override fun setFontSize(fontSize: Float) {
        // The float is truncated toward zero, so 28.9f becomes 28.
        printerService.setFontSize(fontSize.toInt())
    }

    override fun setAlignment(alignMode: AlignMode) {
        printerService.setAlignMode(alignMode)
    }


    override fun setFontStyle(fontStyle: FontStyle) {
        printerService.setFontStyle(fontStyle)
    }

    override fun printResource(resId: Int, alignMode: AlignMode) {
        setAlignment(alignMode)
        val opts = BitmapFactory.Options().also {
            // Turns off density scaling so the resource decodes at its stored pixel size.
            it.inScaled = false
        }
        val bitmap = BitmapFactory.decodeResource(context.resources, resId, opts)
        printBitmap(bitmap)
    }

    override fun printBitmap(bitmap: Bitmap) {
        printerService.printBitmap(bitmap)
        printEmptyLine()
    }

    override fun printEmptyLine(count: Int) {
        printerService.lineWrap(count)
    }

    override fun finishPrintTicket() {
        // Three blank lines, then the cut, then flush, which hands everything queued so far to
        // printTrans.
        printEmptyLine(3)
        printerService.cutPaper()
        printerService.flush()
    }

    override fun cutPaper() {
        printerService.cutPaper()
    }

    override fun printBarCode(
        barcodeString: String,
        size: Size?,
        alignMode: AlignMode,
        barType: BarType,
        barTextPosition: BarTextPosition
    ) {
        setAlignment(alignMode)
        printerService.printBarCode(
            barcodeString,
            barType,
            transformBarCodeSize(size),
            barTextPosition
        )
        printEmptyLine()
    }

    override fun printText(
        content: String,
        fontSize: Float,
        alignMode: AlignMode,
        fontStyle: FontStyle?
    ) {
        setFontSize(fontSize)
        setAlignment(alignMode)
        // A given style applies only to this text and is then reset to NORMAL, which clears bold,
        // italic and underline together; with null, whatever style is already set stays in effect.
        if (fontStyle != null) {
            setFontStyle(fontStyle)
            printerService.printText(content)
            setFontStyle(FontStyle.NORMAL)
        } else {
            printerService.printText(content)
        }
    }

    override fun transformBarType(barType: BarType): Int {
        return barType.value
    }

    override fun sendRAWData(data: ByteArray) {
        printerService.sendRAWData(data)
    }

    override fun printColumns(
        colsTextArr: Array<String>,
        colsWidthArr: IntArray,
        colsAlign: ArrayList<AlignMode>,
        fontSize: Float,
        fontStyle: FontStyle?
    ) {
        super.printColumns(
            colsTextArr,
            colsWidthArr,
            colsAlign,
            fontSize,
            fontStyle
        )
        printerService.printColumnsString(
            colsTextArr,
            colsWidthArr,
            colsAlign,
            fontSize.toInt(),
            fontStyle
        )
    }

    override fun printWaitingCount(content: List<WaitingCountInfo>) {
        // Each entry becomes one row at size 28: restaurant code plus call number on the left (for
        // example "A" and "12" give "A12") and the waiting count text on the right, with widths 0
        // and 16.
        content.forEach {
            printTwoColumns(
                arrayOf(it.restaurantCode + it.callNumber, it.waitingPeopleCountText),
                intArrayOf(0, 16),
                28f
            )
        }

    }

    override fun getMaxByteArrayLength(fontSize: Float): Int {
        // The size level halves the limit at each step: 28f gives level 0 and 48, 48f gives level
        // 1 and 24, and 56f or more gives level 2 and 12; exactly 40f already counts as level 1.
        return when (transformFontSize(fontSize)) {
            0 -> 48
            1 -> 24
            else -> 12
        }
    }

    private fun transformFontSize(fontSize: Float): Int {
        return when {
            fontSize >= 56f -> 2
            fontSize >= 40f -> 1
            else -> 0
        }
    }
}
