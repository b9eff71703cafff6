/*
 * Prints the second ticket for one restaurant order by calling BaseTicketPrinter's steps between
 * startPrintTicket and finishPrintTicket, then returns the printer's result.
 */
package com.lorrara.android.cafeteria.printer.ticket

import com.lorrara.android.cafeteria.printer.base.BasePrinter
import com.lorrara.android.cafeteria.printer.base.IPrinter
import com.lorrara.android.cafeteria.printer.base.PrintResult
import com.lorrara.android.cafeteria.printer.ticket.data.TicketOrder

/**
 * The second ticket, one per restaurant: its name, the call code in large type and the dishes with
 * their counts only.
 */
class Ticket2Printer(printer: BasePrinter) : BaseTicketPrinter<TicketOrder>(printer) {

    override fun print(ticketOrder: TicketOrder): PrintResult {
        startPrintTicket()
        printText(ticketOrder.restaurantName, fontSize = 28f, alignMode = IPrinter.Companion.AlignMode.MIDDLE)
        // The single order is wrapped in a list because printCallCode takes a list of orders.
        printCallCode(listOf(ticketOrder), onlyCode = true)
        printOneRowSplitLine()
        printDishesSimpleFormat(ticketOrder)
        printOneRowSplitLine()
        // The total uses getDishCount for this one order only and is printed with the default
        // two-column widths.
        printTwoColumns(
            arrayOf(
                printer.i18NContext.getString(R.string.user_ticket_total_count_title),
                getDishCount(ticketOrder).toString()
            )
        )
        printOrderInfo(ticketOrder.createTime, ticketOrder.orderNo)
        finishPrintTicket()
        // Read only after finishPrintTicket, so the result covers the whole ticket.
        return obtainPrintResult()
    }
}
