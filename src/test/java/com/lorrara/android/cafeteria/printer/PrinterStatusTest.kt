/*
 * Checks how each printer maps its device state to PrinterStatus, and what a print returns when
 * the device can't print. The Sunmi checks swap the default printer on PrinterSdk for each case.
 * The WangPos checks use the one LatticePrinter device that WangPosPrinter prints to, reading its
 * printed and printedLines records. setUp resets that device before each test.
 */
package com.lorrara.android.cafeteria.printer

import android.app.Application
import com.lorrara.android.cafeteria.printer.base.PrintResult
import com.lorrara.android.cafeteria.printer.base.PrinterStatus
import com.lorrara.android.cafeteria.printer.sunmix.SunmiXPrinter
import com.lorrara.android.cafeteria.printer.ticket.Ticket2Printer
import com.lorrara.android.cafeteria.printer.ticket.UserTicketPrinter
import com.lorrara.android.cafeteria.printer.wangpos.WangPosPrinter
import com.sunmi.printerx.PrinterSdk
import com.sunmi.printerx.enums.Status
import cn.weipass.pos.sdk.LatticePrinter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrinterStatusTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The same LatticePrinter device serves every test, so its connection state and printed
        // output are reset first.
        LatticePrinter.device().reset()
    }

    @Test
    fun sunmiStatusesMapToPrinterStatuses() {
        // A 576-dot printer is not reported as small.
        val device = PrinterSdk.Printer(576)
        PrinterSdk.getInstance().setDefPrinter(device)
        val printer = SunmiXPrinter(context)
        assertFalse(printer.isSmallPrinter())
        // A thermal-paper warning still counts as Normal, and a paper jam is reported as
        // LackPaper.
        val expected = mapOf(
            Status.READY to PrinterStatus.Normal::class, Status.WARN_THERMAL_PAPER to PrinterStatus.Normal::class,
            Status.OFFLINE to PrinterStatus.Disconnected::class, Status.ERR_COVER to PrinterStatus.CoverOpened::class,
            Status.ERR_PAPER_JAM to PrinterStatus.LackPaper::class, Status.ERR_MOTOR_HOT to PrinterStatus.OverHeated::class,
            Status.ERR_CUTTER to PrinterStatus.CutterNotReset::class,
        )
        expected.forEach { (status, kind) ->
            device.status = status
            // The status name is the assertion message, so a failure shows which entry broke.
            assertEquals(status.name, kind, printer.getStatus()::class)
        }
        // A device without a printer reports nothing it could map.
        PrinterSdk.getInstance().setDefPrinter(null)
        // With no default printer set, getStatus returns UnDefined.
        assertTrue(SunmiXPrinter(context).getStatus() is PrinterStatus.UnDefined)
    }

    @Test
    fun disconnectedPrinterResults() {
        val wangPos = LatticePrinter.device()
        wangPos.setConnected(false)
        val printer = WangPosPrinter(context)
        // The disconnected WangPos still reports Normal, yet printing returns Disconnected and
        // nothing reaches the device.
        assertTrue(printer.getStatus() is PrinterStatus.Normal)
        val result = UserTicketPrinter(printer).print(ticketData = PaidOrders.ticketData)
        assertTrue(result.toString(), result is PrintResult.Disconnected)
        assertTrue(wangPos.printed.isEmpty())
        // The next ticket starts afresh once the printer is back.
        wangPos.setConnected(true)
        // Once it is reconnected, Ticket2Printer succeeds and prints the call code: restaurant
        // code A followed by number 12.
        assertTrue(Ticket2Printer(printer).print(ticketOrder = PaidOrders.ticketData.ticketOrders[0]) is PrintResult.Success)
        assertTrue(wangPos.printedLines.any { it.startsWith("A12") })

        // Printing on an offline Sunmi returns UnDefined with the status name OFFLINE as its
        // message, and nothing is printed.
        val sunmi = PrinterSdk.Printer(384).apply { status = Status.OFFLINE }
        PrinterSdk.getInstance().setDefPrinter(sunmi)
        val sunmiResult = UserTicketPrinter(SunmiXPrinter(context)).print(ticketData = PaidOrders.ticketData)
        assertTrue(sunmiResult is PrintResult.UnDefined)
        assertEquals("OFFLINE", (sunmiResult as PrintResult.UnDefined).errorInfo.msg)
        assertTrue(sunmi.printed.isEmpty())
    }
}
