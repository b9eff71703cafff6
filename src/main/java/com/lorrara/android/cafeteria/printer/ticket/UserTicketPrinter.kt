package com.lorrara.android.cafeteria.printer.ticket

import com.lorrara.android.cafeteria.printer.base.BasePrinter
import com.lorrara.android.cafeteria.printer.base.PrintResult
import com.lorrara.android.cafeteria.printer.ticket.data.TicketData

/**
 * The customer's receipt: logo, call codes with the people waiting, every restaurant's dishes, the
 * payment with its accounts and balances, the order's time and number, and the barcodes.
 */
class UserTicketPrinter(printer: BasePrinter) : BaseTicketPrinter<TicketData>(printer) {

    override fun print(ticketData: TicketData): PrintResult {
        startPrintTicket()
        printResource(R.drawable.ic_lorrara_print_logo)
        printCallCode(ticketData.ticketOrders)
        printTwoRowSplitLine()
        printDishesSpecialFormat(ticketData.ticketOrders)
        printOneRowSplitLine()
        printTwoColumns(
            arrayOf(
                printer.i18NContext.getString(R.string.user_ticket_total_count_title),
                ticketData.ticketOrders.sumOf { getDishCount(it) }.toString()
            )
        )
        printPaymentInfo(ticketData)
        printTwoRowSplitLine()
        ticketData.ticketOrders.firstOrNull()?.let { printOrderInfo(it.createTime, it.orderNo) }
        printBarCode(ticketData)
        finishPrintTicket()
        return obtainPrintResult()
    }
}
