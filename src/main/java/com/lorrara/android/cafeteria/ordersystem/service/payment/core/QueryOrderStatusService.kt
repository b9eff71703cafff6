/*
 * Declares suspend lookups by order ID, each returning the order's TicketData as a Result.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.core

import com.lorrara.android.cafeteria.printer.ticket.data.TicketData

/**
 * 定时查询支付状态
 *
 */
interface QueryOrderStatusService {

    suspend fun queryOrderStatusAndTicket(orderId: String): Result<TicketData>

    suspend fun queryOrderPaidAndTicket(orderId: String): Result<TicketData>
}
