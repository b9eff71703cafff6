package com.lorrara.android.cafeteria.printer.ticket

import com.lorrara.android.cafeteria.printer.base.BasePrinter
import com.lorrara.android.cafeteria.printer.base.PrintResult
import com.lorrara.android.cafeteria.printer.ticket.data.TicketOrder

/**
 * The third ticket, one per restaurant: the call code in large type and the dishes in full, with
 * unit prices, remarks and ingredients.
 */
class Ticket3Printer(printer: BasePrinter) : BaseTicketPrinter<TicketOrder>(printer) {

    override fun print(ticketOrder: TicketOrder): PrintResult {
        startPrintTicket()
        printCallCode(listOf(ticketOrder), onlyCode = true)
        printOneRowSplitLine()
        printDishesSpecialFormat(listOf(ticketOrder))
        printOneRowSplitLine()
        printTwoColumns(
            arrayOf(
                printer.i18NContext.getString(R.string.user_ticket_total_count_title),
                getDishCount(ticketOrder).toString()
            )
        )
        printOrderInfo(ticketOrder.createTime, ticketOrder.orderNo)
        finishPrintTicket()
        return obtainPrintResult()
    }
}
