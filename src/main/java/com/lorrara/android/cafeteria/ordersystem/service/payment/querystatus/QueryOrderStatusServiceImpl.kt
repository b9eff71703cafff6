/*
 * Fetches an order's ticket data over HTTP and returns it as a Result, logging the attempt and any
 * failure. queryOrderStatusAndTicket wraps the Retrofit call and dataOrThrow in runCatching, then
 * passes the Result through checkNetworkRequestException. queryOrderPaidAndTicket builds on it by
 * handing that Result, with the I18NConfig context, to handleOrderStatusAndTicketResult.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.querystatus

import android.content.Context
import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.response.http.checkNetworkRequestException
import com.lorrara.android.cafeteria.network.response.http.dataOrThrow
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.QueryOrderStatusService
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.handleOrderStatusAndTicketResult
import com.lorrara.android.cafeteria.printer.ticket.data.TicketData
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Retrofit

@Singleton
class QueryOrderStatusServiceImpl @Inject constructor(
    retrofit: Retrofit, private val mcLogger: MCLogger, private val i18NConfig: I18NConfig,
) : QueryOrderStatusService {

    /**
     * Created once per instance, and the class is a singleton, so all queries share this client.
     */
    private val queryOrderStatusApi = retrofit.create(QueryOrderStatusApi::class.java)
    override suspend fun queryOrderStatusAndTicket(orderId: String): Result<TicketData> {
        mcLogger.i("query order status")
        // An exception from the request or from dataOrThrow ends up as a failed Result instead of
        // propagating.
        val result = kotlin.runCatching {
            queryOrderStatusApi
                .queryTicketData(orderId)
                .dataOrThrow()
        }.checkNetworkRequestException()
        result.onFailure { mcLogger.e(it, "query order status failed") }
        return result
    }

    override suspend fun queryOrderPaidAndTicket(orderId: String): Result<TicketData> {
        // The paid check is layered on the plain query, so both log the same way.
        return queryOrderStatusAndTicket(orderId).handleOrderStatusAndTicketResult(i18NContext)
    }

    /**
     * This is a getter, so each call reads the current context from I18NConfig.
     */
    private val i18NContext: Context get() = i18NConfig.context

}
