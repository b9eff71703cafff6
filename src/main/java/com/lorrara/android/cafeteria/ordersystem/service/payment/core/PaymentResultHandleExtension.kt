/*
 * Turns payment replies and failures into either a ticket or a PaymentException. A ticket passes
 * only when its payStatus is the success status. A USR_PAYING API error becomes
 * NeedToQueryException, while other API errors become OrderBackendException. The retry helpers
 * read TicketData attached to an API exception.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.core

import android.content.Context
import com.lorrara.android.cafeteria.mcexception.McException
import com.lorrara.android.cafeteria.mcexception.R
import com.lorrara.android.cafeteria.mcexception.obtainHumanReadableMessage
import com.lorrara.android.cafeteria.network.exception.McApiException
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentException
import com.lorrara.android.cafeteria.printer.ticket.data.TicketData
import com.lorrara.checkout.android.identity.android.model.SourceType
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Returns zero when the data is not TicketData or waitInSec is null; for example, a waitInSec of 5
 * gives 5 seconds.
 */
fun McApiException.delayDuration(): Duration =
    (data as? TicketData)?.waitInSec?.toDuration(DurationUnit.SECONDS) ?: Duration.ZERO

/**
 * Returns true only for the USR_PAYING code when quit is exactly false, so a null quit or a
 * missing ticket means no retry.
 */
fun McApiException.shouldRetry(): Boolean =
    code == STATUS_USR_PAYING && (data as? TicketData)?.quit == false

/**
 * The status check throws inside mapCatching, which turns a bad status into a failure that
 * recoverCatching then maps; the thrown PaymentException passes through unchanged.
 */
fun Result<TicketData>.handleOrderStatusAndTicketResult(context: Context): Result<TicketData> = this
    .mapCatching {
        it.handlePayStatusError()
        it
    }
    .recoverCatching { e ->
        throw e.mapError(context)
    }

fun TicketData.handlePayStatusError() {
    if (payStatus != STATUS_PAYMENT_SUCCESS) {
        throw PaymentException.OrderBackendException("订单状态异常")
    }
}

/**
 * PaymentException is tested first so that already-mapped errors are not wrapped twice, and
 * McApiException is tested before McException.
 */
fun Throwable.mapError(context: Context): PaymentException = when (this) {
    is PaymentException -> this
    is McApiException -> mapError(context)
    is McException -> PaymentException.NeedToQueryException((this as Throwable).obtainHumanReadableMessage(context), this)
    else -> PaymentException.NeedToQueryException(
        context.getString(R.string.MC_ERROR_UNKNOWN_EXCEPTION),
        this
    )
}

/**
 * Only USR_PAYING means the payment may still be in progress, so it asks for a later query.
 */
fun McApiException.mapError(context: Context): PaymentException = when (code) {
    STATUS_USR_PAYING -> PaymentException.NeedToQueryException(
        context.getString(com.lorrara.android.cafeteria.ordersystem.service.R.string.usr_paying),
        this
    ) // 数据状态异常，用于：后台返回 USR_PAYING 时需要轮询
    else -> PaymentException.OrderBackendException(localizedMessage, this)
}

fun SourceType.isMemberPay() = this == SourceType.IDENTITY
private const val STATUS_USR_PAYING = "USR_PAYING"

/**
 * This is the only payStatus that handlePayStatusError accepts.
 */
private const val STATUS_PAYMENT_SUCCESS = 3
