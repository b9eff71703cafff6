/*
 * Runs the older payment flow as a pay, result-refresh and cancel-confirmation service.
 * createPaymentSlip makes no remote call; it only wraps the pay code and old pay source type into
 * identity info. pay sends one pay request and normalizes it with
 * handleOrderStatusAndTicketResult. When that yields NeedToQueryException, pay switches to
 * refreshPaymentResult, which polls the order-status endpoint until the outcome is not a retryable
 * API error. confirmCancelOrderService instead reads the paid status and ticket through
 * QueryOrderStatusService. Every OrderPayResult here takes its member flag from the sourceType
 * stored by createPaymentSlip.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.old

import android.content.Context

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.exception.McApiException
import com.lorrara.android.cafeteria.network.response.http.checkNetworkRequestException
import com.lorrara.android.cafeteria.network.response.http.dataOrThrow
import com.lorrara.android.cafeteria.ordersystem.service.core.withOrderNo
import com.lorrara.android.cafeteria.ordersystem.service.core.withPayParams
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentException
import com.lorrara.android.cafeteria.ordersystem.service.payment.checkout.PaymentSlipData
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.ConfirmCancelOrderService
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.OrderPayResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.PayParams
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.PayService
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.delayDuration
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.handleOrderStatusAndTicketResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.isMemberPay
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.shouldRetry
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.QueryOrderStatusService
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.RefreshPaymentService
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.CreatePaymentSlipResult
import com.lorrara.android.cafeteria.printer.ticket.data.TicketData
import com.lorrara.checkout.android.identity.android.Reader
import com.lorrara.checkout.android.identity.android.model.IdentityInfo

import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.Result

import kotlinx.coroutines.delay

@Singleton
class OldPaymentService @Inject constructor(
    private val oldPaymentApi: OldPaymentApi,
    private val mcLogger: MCLogger,
    private val i18NConfig: I18NConfig,
    private val queryOrderStatusService: QueryOrderStatusService,
) : PayService,
    RefreshPaymentService,
    ConfirmCancelOrderService {

    /**
     * 获取国际化上下文
     */
    private val i18nContext: Context get() = i18NConfig.context

    /**
     * The slip data is an empty PaymentSlipData, and the identity info holds the pay code, an
     * empty second field and the old pay source type, so this always succeeds without touching the
     * network.
     */
    override suspend fun createPaymentSlip(
        payParams: PayParams,
        surchargeRecordID: String?,
    ): Result<CreatePaymentSlipResult> {
        return Result.success(
            CreatePaymentSlipResult(
                paymentSlipData = PaymentSlipData(),
                identityInfo = IdentityInfo(
                    payParams.payInfo.code,
                    "",
                    payParams.payInfo.oldPaySourceType,
                ),
            ),
        )
    }

    override suspend fun pay(
        payParams: PayParams,
        createPaymentSlipResult: CreatePaymentSlipResult,
    ): Result<OrderPayResult> {
        val payRequest = oldPayRequest(payParams)
        // Normalization turns the raw order status and ticket into a Result of TicketData; only
        // the NeedToQueryException failure changes the path below, and any other failure is
        // returned as it is through map.
        val normalized = payRequest.handleOrderStatusAndTicketResult(i18nContext)
        // 需要查询订单状态时转入轮询结果流程
        if (normalized.exceptionOrNull() is PaymentException.NeedToQueryException) {
            // The same createPaymentSlipResult is passed on, so the member flag is derived exactly
            // as in the direct path.
            return refreshPaymentResult(payParams, createPaymentSlipResult)
        }

        return normalized.map { ticketData ->
            OrderPayResult(
                isMemberPay = createPaymentSlipResult.identityInfo.sourceType.isMemberPay(),
                ticketData = ticketData,
            )
        }
    }

    override suspend fun refreshPaymentResult(
        payParams: PayParams,
        createPaymentSlipResult: CreatePaymentSlipResult,
    ): Result<OrderPayResult> {
        val orderNo = payParams.orderData.orderNo
        mcLogger.withOrderNo(orderNo).i("refreshPaymentResult with old payment")
        val pendingPayRequest = pendingPaymentResult(payParams)
        // Uses the same normalization as pay, but a NeedToQueryException here is not polled again;
        // it is returned as a failure.
        val normalized = pendingPayRequest.handleOrderStatusAndTicketResult(i18nContext)
        return normalized.map { ticketData ->
            OrderPayResult(
                isMemberPay = createPaymentSlipResult.identityInfo.sourceType.isMemberPay(),
                ticketData = ticketData,
            )
        }.apply {
            // apply logs the ticket on success or the error on failure and returns the same Result
            // unchanged.
            getOrNull()?.let {
                mcLogger.withOrderNo(orderNo) { mapOf("ticketData" to it.toString()) }
                    .i("oldPayment refreshPaymentResult success")
            }
            exceptionOrNull()?.let {
                mcLogger.withOrderNo(orderNo)
                    .e(it, "oldPayment refreshPaymentResult failed")
            }
        }
    }

    override suspend fun confirmCancelOrderService(
        payParams: PayParams,
        createPaymentSlipResult: CreatePaymentSlipResult,
    ): Result<OrderPayResult> = runCatching {
        mcLogger.withPayParams(payParams).i("confirmCancelOrderService with old payment")
        val orderNo = payParams.orderData.orderNo
        OrderPayResult(
            isMemberPay = createPaymentSlipResult.identityInfo.sourceType.isMemberPay(),
            ticketData = queryOrderStatusService.queryOrderPaidAndTicket(orderNo).getOrThrow(),
        )
    }.onFailure { error ->
        mcLogger.withPayParams(payParams).e(error, "confirmCancelOrderService failed")
    }

    private suspend fun pendingPaymentResult(
        payParams: PayParams,
    ): Result<TicketData> {
        // The counter is sent as the second argument of each query, so the first query sends 0 and
        // a query after two retries sends 2.
        val times = AtomicInteger(0)
        // 可重试的接口异常按其延迟时间重新查询，查询次数随请求递增
        while (true) {
            val checkNetworkResult = runCatching {
                oldPaymentApi.queryOrderStatus(payParams.orderData.orderNo, times.get()).dataOrThrow()
            }.checkNetworkRequestException()

            // A success, or a failure that is not an McApiException, ends the loop at once; only
            // an McApiException keeps polling.
            val mcApiException = checkNetworkResult.exceptionOrNull() as? McApiException
                ?: return checkNetworkResult
            // The loop has no count limit of its own; it ends only when shouldRetry returns false
            // or the result stops being an McApiException.
            if (!mcApiException.shouldRetry()) {
                return checkNetworkResult
            }

            // Waits the delay that the exception itself supplies before the next query, then
            // raises the counter for that query.
            delay(mcApiException.delayDuration())
            times.incrementAndGet()
        }
    }

    private suspend fun oldPayRequest(
        payParams: PayParams,
    ): Result<TicketData> {
        // The reader comes from the pay info, and only its type goes into the request.
        val payRequest = toNormalPaymentRequest(payParams, payParams.payInfo.reader)
        return runCatching {
            oldPaymentApi.pay(payRequest).dataOrThrow()
        }.checkNetworkRequestException().apply {
            getOrNull()?.let {
                mcLogger.withPayParams(payParams).i("old pay success")
            }
            exceptionOrNull()?.let {
                mcLogger.withPayParams(payParams).e(it, "old pay failed")
            }
        }
    }

    /**
     * 转换为普通支付请求参数
     */
    private fun toNormalPaymentRequest(
        payParams: PayParams,
        reader: Reader,
    ): NormalPaymentRequest {
        // Price is sent as the cent field and the pay code as the auth code, alongside the order
        // number.
        return NormalPaymentRequest(
            orderNo = payParams.orderData.orderNo,
            cent = payParams.payInfo.price,
            authCode = payParams.payInfo.code,
            reader = reader.type,
        )
    }
}
