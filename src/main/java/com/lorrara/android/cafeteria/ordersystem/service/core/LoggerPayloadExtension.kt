/*
 * Extension functions on MCLogger that attach order and payment identifiers as string payloads and
 * return the result of reportNow. The pay-related helpers all go through withOrderNo, each passing
 * its own keys in the extraPayloads lambda, so their payloads start from orderNo and add the
 * helper's keys.
 */
package com.lorrara.android.cafeteria.ordersystem.service.core

import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.PayParams
import com.lorrara.checkout.android.identity.android.model.IdentityInfo

fun MCLogger.withPlaceOrderRequest(
    requestId: String,
    extraPayloads: () -> Map<String, String> = { mapOf() },
): MCLogger {
    // The fixed key goes in first and putAll runs second, so an extra entry that reuses
    // placeOrderReqId replaces the request id.
    val payloads = buildMap {
        put("placeOrderReqId", requestId)
        putAll(extraPayloads())
    }
    return payload(payloads).reportNow()
}

fun MCLogger.withOrderNo(
    orderNo: String,
    extraPayloads: () -> Map<String, String> = { mapOf() },
): MCLogger {
    val payloads = buildMap {
        put("orderNo", orderNo)
        putAll(extraPayloads())
    }
    return payload(payloads).reportNow()
}

fun MCLogger.withPayParams(
    payParams: PayParams,
    extraPayloads: () -> Map<String, String> = { mapOf() },
): MCLogger = withOrderNo(payParams.orderData.orderNo, extraPayloads)

fun MCLogger.withPayInfo(payParams: PayParams): MCLogger = withPayParams(payParams) {
    buildMap {
        put("payInfo", payParams.payInfo.toString())
    }
}

fun MCLogger.withIdentityInfoOrderConfig(
    payParams: PayParams,
    identityInfo: IdentityInfo,
) = withPayParams(payParams) {
    buildMap {
        put("identityInfo", identityInfo.toString())
    }
}

fun MCLogger.withPaymentOrderConfig(
    payParams: PayParams,
    paymentSlipId: String,
    extraPayloads: () -> Map<String, String> = { mapOf() },
): MCLogger = withPayParams(payParams) {
    // Extras are added after paymentSlipId and, one level down, after orderNo, so caller keys with
    // either name win over them.
    buildMap {
        put("paymentSlipId", paymentSlipId)
        putAll(extraPayloads())
    }
}
