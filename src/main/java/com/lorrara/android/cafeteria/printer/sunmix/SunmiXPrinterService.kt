/*
 * Wraps the Sunmi printerx SDK for one default printer. init asks the SDK for the default printer,
 * and its callback stores that printer's query, line and command APIs and turns on transaction
 * mode for the line API. Until that callback runs the API fields are null, so print calls do
 * nothing and status reads as undefined. The text, alignment and style setters change one shared
 * TextStyle that later text and blank-line calls reuse, while column rows build fresh styles.
 * flush submits the queued transaction, and the listener turns the SDK's result code into the
 * inherited printResult.
 */
package com.lorrara.android.cafeteria.printer.sunmix

import android.content.Context
import android.graphics.Bitmap
import android.util.Size

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.printer.base.BasePrinterService
import com.lorrara.android.cafeteria.printer.base.IPrinter.Companion.AlignMode
import com.lorrara.android.cafeteria.printer.base.IPrinter.Companion.BarTextPosition
import com.lorrara.android.cafeteria.printer.base.IPrinter.Companion.BarType
import com.lorrara.android.cafeteria.printer.base.IPrinter.Companion.FontStyle
import com.lorrara.android.cafeteria.printer.base.PrintResultErrorInfo
import com.lorrara.android.cafeteria.printer.base.PrinterStatus
import com.sunmi.printerx.PrinterSdk
import com.sunmi.printerx.api.CommandApi
import com.sunmi.printerx.api.LineApi
import com.sunmi.printerx.api.PrintResult
import com.sunmi.printerx.api.QueryApi
import com.sunmi.printerx.enums.Align
import com.sunmi.printerx.enums.HumanReadable
import com.sunmi.printerx.enums.PrinterInfo
import com.sunmi.printerx.enums.Status
import com.sunmi.printerx.enums.Symbology
import com.sunmi.printerx.style.BarcodeStyle
import com.sunmi.printerx.style.BitmapStyle
import com.sunmi.printerx.style.TextStyle

class SunmiXPrinterService : BasePrinterService() {

    companion object {
        private const val TAG = "SunmiXPrinterService"
    }

    /**
     * These are set only in the default-printer callback in init and stay null if the SDK never
     * reports a printer.
     */
    private var printer: PrinterSdk.Printer? = null
    private var lineApi: LineApi? = null
    private var commandApi: CommandApi? = null
    private var queryApi: QueryApi? = null
    override lateinit var i18NConfig: I18NConfig

    override val printerServiceTag: String = TAG
    /**
     * One style object is shared by all single-text calls, so a size, alignment or style set once
     * stays in effect for every later line until it is changed.
     */
    private val textStyle: TextStyle = TextStyle.getStyle()
    private val printResultListener = object : PrintResult {
        override fun onResult(code: Int, msg: String) {
            // Code 0 is the only success; any other code becomes an undefined result carrying this
            // tag and the SDK message.
            printResult = if (code == 0) {
                com.lorrara.android.cafeteria.printer.base.PrintResult.Success(i18NContext)
            } else {
                com.lorrara.android.cafeteria.printer.base.PrintResult.UnDefined(
                    i18NContext,
                    PrintResultErrorInfo(
                        TAG,
                        msg
                    )
                )
            }
        }
    }


    override fun init(context: Context, i18NConfig: I18NConfig) {
        this.i18NConfig = i18NConfig
        with(PrinterSdk.getInstance()) {
            getPrinter(context, object : PrinterSdk.PrinterListen {
                // The list of all printers is ignored; only the default printer is used.
                override fun onPrinters(printers: MutableList<PrinterSdk.Printer>?) {
                }

                override fun onDefPrinter(p: PrinterSdk.Printer?) {
                    if (p != null) {
                        this@SunmiXPrinterService.printer = p
                        this@SunmiXPrinterService.queryApi = p.queryApi()
                        this@SunmiXPrinterService.lineApi = p.lineApi()
                        this@SunmiXPrinterService.commandApi = p.commandApi()
                        // Transaction mode is switched on as soon as the handles are stored; flush
                        // is where printTrans submits it with the result listener.
                        lineApi?.enableTransMode(true)
                    }
                }
            })
        }
    }

    override fun getPrinterStatus(): PrinterStatus {
        // A missing query API, meaning no printer has been delivered yet, reports UnDefined
        // instead of throwing.
        val printerStatus = queryApi?.status ?: return PrinterStatus.UnDefined(i18NContext)
        return when (printerStatus) {
            // A thermal-paper warning still maps to Normal; paper out, jam and mismatch all map to
            // lack of paper, and any status not listed falls to UnDefined.
            Status.WARN_THERMAL_PAPER, Status.READY -> PrinterStatus.Normal(i18NContext)
            Status.OFFLINE -> PrinterStatus.Disconnected(i18NContext)
            Status.ERR_COVER, Status.ERR_COVER_INCOMPLETE -> PrinterStatus.CoverOpened(i18NContext)
            Status.ERR_PAPER_OUT, Status.ERR_PAPER_JAM, Status.ERR_PAPER_MISMATCH -> PrinterStatus.LackPaper(
                i18NContext
            )
            Status.ERR_PRINTER_HOT, Status.ERR_MOTOR_HOT -> PrinterStatus.OverHeated(i18NContext)
            Status.ERR_CUTTER -> PrinterStatus.CutterNotReset(i18NContext)
            else -> PrinterStatus.UnDefined(i18NContext)
        }
    }

    fun setFontSize(fontSize: Int) {
        textStyle.setTextSize(fontSize)
    }


    fun sendRAWData(data: ByteArray) {
        commandApi?.sendEscCommand(data)
    }

    fun addText(content: String) {
        lineApi?.addText(content, textStyle)
    }

    fun printText(content: String) {
        lineApi?.printText(content, textStyle)
    }

    fun printBitmap(bitmap: Bitmap) {
        lineApi?.printBitmap(bitmap, BitmapStyle.getStyle())
    }

    fun flush() {
        lineApi?.printTrans(printResultListener)
    }

    /**
     * Feeds [lineCount] blank lines.
     */
    fun lineWrap(lineCount: Int = 1) {
        (0 until lineCount).forEach { _ ->
            lineApi?.printText(" ", textStyle)
        }
    }

    fun printBarCode(
        barcodeString: String,
        barType: BarType,
        size: Size,
        barTextPosition: BarTextPosition
    ) {
        val barcodeStyle = BarcodeStyle.getStyle()
        // The barcode is always centred, whatever alignment was set on the text style; height and
        // dot width come straight from the given Size.
        barcodeStyle.setAlign(Align.CENTER)
            .setBarHeight(size.height)
            .setDotWidth(size.width)
            .setReadable(toHumanReadable(barTextPosition))
            .setSymbology(toSymbology(barType))
        lineApi?.printBarCode(barcodeString, barcodeStyle)

    }

    fun setAlignMode(alignMode: AlignMode) {
        textStyle.setAlign(toAlign(alignMode))
    }

    fun setFontStyle(style: FontStyle) {
        setFontStyle(textStyle, style)
    }

    fun printColumnsString(textArray: Array<String>,
                           columnWidthArray: IntArray,
                           columnAlignArray: List<AlignMode>,
                           fontSize: Int,
                           fontStyle: FontStyle?) {
        // One fresh style is built per entry of the align list, all with the same size and font
        // style, so column rows never touch the shared text style; a null font style leaves bold,
        // italic and underline as getStyle returns them.
        val textStyleArray = arrayListOf<TextStyle>()
        columnAlignArray.forEach {
            val textStyle =
                TextStyle.getStyle().setAlign(toAlign(it)).setTextSize(fontSize)
            setFontStyle(textStyle, fontStyle)
            textStyleArray.add(textStyle)
        }
        lineApi?.printTexts(textArray, columnWidthArray, textStyleArray.toTypedArray())
    }


    fun cutPaper() {
        lineApi?.autoOut()
    }

    private fun toAlign(alignMode: AlignMode): Align {
        return when (alignMode) {
            AlignMode.LEFT -> Align.LEFT
            AlignMode.MIDDLE -> Align.CENTER
            AlignMode.RIGHT -> Align.RIGHT
        }
    }

    private fun toSymbology(barType: BarType): Symbology {
        // BarType values not listed here fall back to CODE128.
        return when (barType) {
            BarType.CODE128 -> Symbology.CODE128
            BarType.CODE39 -> Symbology.CODE39
            BarType.CODE93 -> Symbology.CODE93
            BarType.UPC_A -> Symbology.UPCA
            BarType.UPC_E -> Symbology.UPCE
            BarType.ITF -> Symbology.ITF
            BarType.CODABAR -> Symbology.CODABAR
            BarType.StandardEAN13 -> Symbology.EAN13
            BarType.StandardEAN8 -> Symbology.EAN8
            else -> Symbology.CODE128
        }
    }

    private fun toHumanReadable(barTextPosition: BarTextPosition): HumanReadable {
        return when (barTextPosition) {
            BarTextPosition.NONE -> HumanReadable.HIDE
            BarTextPosition.UP -> HumanReadable.POS_ONE
            BarTextPosition.DOWN -> HumanReadable.POS_TWO
            BarTextPosition.BOTH -> HumanReadable.POS_THREE
        }
    }

    /**
     * NORMAL clears all three flags, but BOLD, ITALIC and UNDERLINE each only switch one on, so
     * they add up: BOLD then UNDERLINE gives bold underlined text until NORMAL is applied; null
     * changes nothing.
     */
    private fun setFontStyle(textStyle: TextStyle, fontStyle: FontStyle?) {
        if (fontStyle == null) {
            return
        }
        when (fontStyle) {
            FontStyle.NORMAL -> {
                textStyle.enableBold(false)
                textStyle.enableItalics(false)
                textStyle.enableUnderline(false)
            }
            FontStyle.BOLD -> {
                textStyle.enableBold(true)
            }
            FontStyle.ITALIC -> {
                textStyle.enableItalics(true)
            }
            FontStyle.UNDERLINE -> {
                textStyle.enableUnderline(true)
            }
        }
    }

    override fun isSmallPrinter(): Boolean {
        return try {
            // The reported paper width must equal exactly 384 to count as small; a missing query
            // API gives null and so false, and any exception while reading or converting also
            // gives false.
            val paperWidth = queryApi?.getInfo(PrinterInfo.PAPER)?.toInt()
            paperWidth == 384
        } catch (t: Throwable) {
            false
        }
    }
}
