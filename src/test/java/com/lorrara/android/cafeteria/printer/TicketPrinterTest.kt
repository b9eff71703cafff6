/*
 * Prints the PaidOrders ticket through UserTicketPrinter on Sunmi devices of two paper widths and
 * on WangPos, and prints a kitchen ticket through Ticket3Printer. Each test then checks what the
 * device recorded. Sunmi output is read as items of kind columns, text, barcode and cut, and
 * WangPos output as printed items and whole printedLines. setUp resets the WangPos device first,
 * because every test prints to the same one.
 */
package com.lorrara.android.cafeteria.printer

import android.app.Application
import com.lorrara.android.cafeteria.printer.base.PrintResult
import com.lorrara.android.cafeteria.printer.base.gbkByteLength
import com.lorrara.android.cafeteria.printer.sunmix.SunmiXPrinter
import com.lorrara.android.cafeteria.printer.ticket.R
import com.lorrara.android.cafeteria.printer.ticket.Ticket3Printer
import com.lorrara.android.cafeteria.printer.ticket.UserTicketPrinter
import com.lorrara.android.cafeteria.printer.wangpos.WangPosPrinter
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText
import com.sunmi.printerx.PrinterSdk
import com.sunmi.printerx.api.LineApi
import com.sunmi.printerx.enums.HumanReadable
import com.sunmi.printerx.enums.Symbology
import cn.weipass.pos.sdk.LatticePrinter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketPrinterTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val data = PaidOrders.ticketData

    @Before
    fun setUp() {
        LatticePrinter.device().reset()
    }

    /**
     * Sets a fresh device of the given width as the default, prints, fails the test unless the
     * result is Success, and returns everything that reached the device.
     */
    private fun printOnSunmi(paperDots: Int): List<LineApi.Item> {
        val device = PrinterSdk.Printer(paperDots)
        PrinterSdk.getInstance().setDefPrinter(device)
        val result = UserTicketPrinter(SunmiXPrinter(context)).print(ticketData = data)
        assertTrue(result.toString(), result is PrintResult.Success)
        return device.printed
    }

    /**
     * Keeps only the column rows, as lists of their texts, so whole rows can be matched with in.
     */
    private fun List<LineApi.Item>.columns() = filter { it.kind == "columns" }.map { it.texts.toList() }

    @Test
    fun paidOrderPrintsReceiptOnSunmi58And80() {
        // 384 dots give 32-column rows and 3 x 98 barcode bars, and 576 dots give 48 columns and 4
        // x 100; every column row must add up to exactly that width.
        for ((dots, width, barSize) in listOf(Triple(384, 32, 3 to 98), Triple(576, 48, 4 to 100))) {
            val printed = printOnSunmi(dots)
            printed.filter { it.kind == "columns" }.forEach { assertEquals(it.toString(), width, it.widths.sum()) }
            val rows = printed.columns()
            // The first product gets ┣ with x2 and its 1200 unit price, and the weighed dish gets
            // ┗ and a kg count even though it is second of three products, because the discount
            // line is not a dish. The remark fills the middle column.
            assertTrue(rows.toString(), listOf("┣ 红烧牛肉面", "x2", asPriceText(1200)) in rows)
            assertTrue(rows.toString(), rows.any { it[0] == "┗ 凉拌黄瓜" && it[1].endsWith("kg") })
            assertTrue(rows.toString(), listOf(" ", "少辣", " ") in rows)
            // Weighed dishes count once; the discount line is no dish but a payment line.
            assertTrue(rows.toString(), listOf(context.getString(R.string.user_ticket_total_count_title), "3") in rows)
            assertTrue(rows.toString(), listOf("满减优惠", asPriceText(-1000)) in rows)
            assertTrue(rows.toString(), rows.any { it[0] == "A12" })
            // Balances only for the accounts that have one.
            assertEquals(1, rows.count { it[1] == asPriceText(7650) })
            // A single CODE128 barcode of the order's barCode, with the text printed under the
            // bars, and a cut as the very last item.
            val barcode = printed.single { it.kind == "barcode" }
            assertEquals("100200300", barcode.texts[0])
            assertEquals(Symbology.CODE128, barcode.barcode.symbology)
            assertEquals(HumanReadable.POS_TWO, barcode.barcode.readable)
            assertEquals(barSize, barcode.barcode.dotWidth to barcode.barcode.barHeight)
            assertEquals("cut", printed.last().kind)
        }
    }

    @Test
    fun paidOrderPrintsReceiptOnWangPosInGbkWidths() {
        val result = UserTicketPrinter(WangPosPrinter(context)).print(ticketData = data)
        assertTrue(result.toString(), result is PrintResult.Success)
        val device = LatticePrinter.device()
        val lines = device.printedLines
        val texts = device.printed.filter { it.kind == "text" }
        // 24-point rows fill the 32 bytes of 58 mm paper, 28-point rows the 24 bytes of larger type.
        val dish = lines.single { it.startsWith("┣ 红烧牛肉面") }
        assertEquals(24, dish.gbkByteLength())
        assertTrue(dish, dish.endsWith(asPriceText(1200)) && dish.length < 24)
        assertEquals(LatticePrinter.FontSize.LARGE, texts.single { it.text == dish }.size)
        // The discount row fills 32 bytes and ends in the -1000 price text, and the separator is
        // 32 dashes.
        val discount = lines.single { it.startsWith("满减优惠") }
        assertEquals(32, discount.gbkByteLength())
        assertTrue(discount, discount.endsWith(asPriceText(-1000)))
        assertTrue(lines.contains("-".repeat(32)))
        // The barcode carries the order's barCode with the width, height and type values shown,
        // and the cut comes last.
        val barcode = device.printed.single { it.kind == "barcode" }
        assertEquals("100200300", barcode.text)
        assertEquals(listOf(500, 60, 73), listOf(barcode.width, barcode.height, barcode.barType))
        assertEquals("cut", device.printed.last().kind)
    }

    @Test
    fun kitchenTicketCarriesCallCodeNotesAndIngredients() {
        val device = PrinterSdk.Printer(384)
        PrinterSdk.getInstance().setDefPrinter(device)
        // A kitchen ticket for the single ticket order, printed on 384-dot paper.
        Ticket3Printer(SunmiXPrinter(context)).print(ticketOrder = data.ticketOrders.single())
        // The first text item is the call code A12 at text size 72.
        val callCode = device.printed.first { it.kind == "text" }
        assertEquals("A12" to 72, callCode.texts[0] to callCode.styles[0].textSize)
        val rows = device.printed.columns()
        // The remark and the ingredients line sit in the middle column, and the discount line
        // never appears on the kitchen ticket.
        assertTrue(rows.toString(), listOf(" ", "少辣", " ") in rows)
        assertTrue(rows.toString(), listOf(" ", context.getString(R.string.user_ticket_ingredients_prefix, "黄瓜"), " ") in rows)
        assertTrue(rows.none { it[0].contains("满减优惠") })
    }
}
