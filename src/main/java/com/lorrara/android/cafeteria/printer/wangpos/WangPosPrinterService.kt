/*
 * Wraps the Weipos SDK lattice printer. init starts the SDK, and the init listener then opens the
 * printer, attaches the event listener and records the printer status. Each print method forwards
 * to the opened printer and does nothing while no printer is open. formatResults turns SDK events
 * into the inherited printResult, and getPrinterStatus reports what the init callbacks last
 * recorded.
 */
package com.lorrara.android.cafeteria.printer.wangpos

import android.content.Context
import android.graphics.Bitmap
import android.util.Size

import cn.weipass.pos.sdk.IPrint
import cn.weipass.pos.sdk.LatticePrinter
import cn.weipass.pos.sdk.Weipos
import cn.weipass.pos.sdk.impl.WeiposImpl

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.printer.base.BasePrinterService
import com.lorrara.android.cafeteria.printer.base.PrintResult
import com.lorrara.android.cafeteria.printer.base.PrintResultErrorInfo
import com.lorrara.android.cafeteria.printer.base.PrinterStatus
import com.lorrara.android.cafeteria.printer.base.bitmap2Bytes

class WangPosPrinterService : BasePrinterService() {
    override lateinit var i18NConfig: I18NConfig

    /**
     * Null until onInitOk runs. Every print method calls it through a safe call, so until then
     * those methods have no effect.
     */
    private var mPrinterService: LatticePrinter? = null

    /**
     * Null before any init callback arrives; in that case getPrinterStatus reports Disconnected.
     */
    private var mPrinterStatus: PrinterStatus? = null

    override val printerServiceTag: String = TAG

    override fun isSmallPrinter() = true

    private val mEventListener: IPrint.OnEventListener =
        IPrint.OnEventListener { event, _ ->
            formatResults(event)
        }

    private val mInitListener: Weipos.OnInitListener = object : Weipos.OnInitListener {
        override fun onInitOk() {
            mPrinterService = WeiposImpl.`as`().openLatticePrinter()
            mPrinterService?.setOnEventListener(mEventListener)
            mPrinterStatus = PrinterStatus.Normal(i18NContext)
        }

        // An error and SDK destruction both mark the printer Disconnected, but neither one changes
        // mPrinterService.
        override fun onError(s: String) {
            mPrinterStatus = PrinterStatus.Disconnected(i18NContext)
        }

        override fun onDestroy() {
            mPrinterStatus = PrinterStatus.Disconnected(i18NContext)
        }

    }

    override fun getPrinterStatus(): PrinterStatus {
        return mPrinterStatus ?: PrinterStatus.Disconnected(i18NContext)
    }

    override fun init(context: Context, i18NConfig: I18NConfig) {
        try {
            // i18NConfig is lateinit, so it is assigned before the SDK starts. An exception from
            // the SDK init is printed and swallowed, which leaves the status null, and the status
            // is then reported as Disconnected.
            this.i18NConfig = i18NConfig
            WeiposImpl.`as`().init(context, mInitListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun printBarCode(barcodeString: String, barType: Int, size: Size) {
        mPrinterService?.printBarCode(barcodeString, size.width, size.height, barType)
    }

    fun printBitmap(bitmap: Bitmap, gravity: IPrint.Gravity = IPrint.Gravity.LEFT) {
        mPrinterService?.printImage(bitmap2Bytes(bitmap), gravity)
    }

    fun printText(content: String, fontSize: LatticePrinter.FontSize, fontStyle: LatticePrinter.FontStyle) {
        mPrinterService?.printText(content, LatticePrinter.FontFamily.SONG, fontSize, fontStyle)
    }

    fun lineWrap(count: Int) {
        // Calls startNewLine once per count, so a count of zero or a negative count adds nothing.
        for (i in 0 until count) {
            mPrinterService?.startNewLine()
        }
    }

    fun cutPaper() {
        mPrinterService?.cutting()
    }

    fun submitPrintRequest() {
        mPrinterService?.submitPrint()
    }

    // Maps printer event codes to a print result while the current result is still a success
    private fun formatResults(resultCode: Int?) {
        // Once printResult is anything other than Success, later events leave it unchanged, so the
        // first failure reported is the one that is kept.
        if (printResult !is PrintResult.Success) return

        if (resultCode == null) {
            printResult = PrintResult.Disconnected(i18NContext, obtainErrorInfo("status result code null"))
            return
        }

        val errorInfo = obtainErrorInfo("result code: $resultCode")
        // Codes 5 and 7 give Success and 6 gives Disconnected. Every other code, whether listed
        // here or not, gives UnDefined with the code recorded in its error info.
        printResult = when (resultCode) {
            6 -> PrintResult.Disconnected(i18NContext, errorInfo)
            5, 7 -> PrintResult.Success(i18NContext)
            1, 2, 4, 8, 0 -> PrintResult.UnDefined(i18NContext, errorInfo)
            else -> PrintResult.UnDefined(i18NContext, errorInfo)
        }
    }

    private fun obtainErrorInfo(errorMessage: String): PrintResultErrorInfo {
        return PrintResultErrorInfo(TAG, errorMessage)
    }

    companion object {
        private const val TAG = "WangPosPrinterService"
    }

}
