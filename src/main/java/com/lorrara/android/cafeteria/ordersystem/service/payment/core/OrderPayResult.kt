/*
 * Pairs a member-payment flag with the ticket data for a paid order.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.core

import com.lorrara.android.cafeteria.printer.ticket.data.TicketData

data class OrderPayResult(val isMemberPay: Boolean, val ticketData: TicketData)
