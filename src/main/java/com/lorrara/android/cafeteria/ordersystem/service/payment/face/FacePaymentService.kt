/*
 * Pays an order by face identity as a PayService. createPaymentSlip makes no network call and only
 * wraps the payment code from payParams into a local slip result. pay then posts a
 * FaceIdPaymentRequest through FacePaymentApi and runs the ticket result through
 * handleOrderStatusAndTicketResult. When that step reports NeedToQueryException, the outcome comes
 * from OldPaymentService instead. The request, its success and its failure are all logged, with
 * the payment code masked.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.face

import android.content.Context
import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.network.response.http.checkNetworkRequestException
import com.lorrara.android.cafeteria.network.response.http.dataOrThrow
import com.lorrara.android.cafeteria.ordersystem.service.core.withPayParams
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentException
import com.lorrara.android.cafeteria.ordersystem.service.payment.checkout.PaymentSlipData
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.OrderPayResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.PayParams
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.PayService
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.handleOrderStatusAndTicketResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.CreatePaymentSlipResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.old.OldPaymentService
import com.lorrara.android.cafeteria.printer.ticket.data.TicketData
import com.lorrara.checkout.android.identity.android.model.IdentityInfo
import com.lorrara.checkout.android.identity.android.model.SourceType
import javax.inject.Inject

class FacePaymentService @Inject constructor(
    remoteServiceFactory: RemoteServiceFactory,
    private val i18NConfig: I18NConfig,
    private val oldPaymentService: OldPaymentService,
    private val mcLogger: MCLogger
) : PayService {

    /**
     * Built once per service instance; the factory itself is not kept.
     */
    private val facePaymentApi = remoteServiceFactory.createRemoteService(FacePaymentApi::class.java)
    /**
     * A getter, so each payment reads the current I18NConfig context.
     */
    private val i18nContext: Context get() = i18NConfig.context

    override suspend fun createPaymentSlip(
        payParams: PayParams,
        surchargeRecordID: String?
    ): Result<CreatePaymentSlipResult> {
        val payInfo = payParams.payInfo
        // No slip is requested from the server: an empty PaymentSlipData and a blank sourceId are
        // returned, with the payment code as userIdentity, and surchargeRecordID is ignored.
        val createPaymentSlipResult = CreatePaymentSlipResult(
            PaymentSlipData(), IdentityInfo(
                userIdentity = payInfo.code,
                sourceId = "",
                sourceType = SourceType.IDENTITY,
            )
        )
        return Result.success(createPaymentSlipResult)
    }

    override suspend fun pay(
        payParams: PayParams,
        createPaymentSlipResult: CreatePaymentSlipResult
    ): Result<OrderPayResult> {
        val payResult = requestFacePay(payParams)
            .handleOrderStatusAndTicketResult(i18nContext)

        // An undecided result is handed to the old service's refresh with the same params and
        // slip, and its Result is returned in place of this one.
        if (payResult.exceptionOrNull() is PaymentException.NeedToQueryException) {
            return oldPaymentService.refreshPaymentResult(payParams, createPaymentSlipResult)
        }
        // A success is wrapped with the flag set to true, and a failure keeps its exception; the
        // !! holds because a failed Result always carries one.
        return if (payResult.isSuccess) {
            Result.success(OrderPayResult(true, payResult.getOrThrow()))
        } else {
            Result.failure(payResult.exceptionOrNull()!!)
        }
    }

    private suspend fun requestFacePay(payParams: PayParams): Result<TicketData> {
        val payInfo = payParams.payInfo
        // The amount comes from payInfo.price into the cent field, and isMember is always sent as
        // true.
        val facePayParam = FaceIdPaymentRequest(
            orderNo = payParams.orderData.orderNo.toLong(),
            cent = payInfo.price,
            userSecret = payInfo.code,
            isMember = true,
        )

        // 付款码不写入日志
        mcLogger.withPayParams(payParams) { mapOf("facePayParam" to facePayParam.copy(userSecret = "***").toString()) }
            .i("face pay request")

        // Exceptions from the call or from dataOrThrow become a failed Result, which
        // checkNetworkRequestException processes before the outcome is logged.
        return runCatching { facePaymentApi.payWithFaceId(facePayParam).dataOrThrow() }
            .checkNetworkRequestException()
            .onSuccess {
                mcLogger.withPayParams(payParams).i("face pay success")
            }
            .onFailure {
                mcLogger.withPayParams(payParams).e(it, "face pay failed")
            }
    }
}
