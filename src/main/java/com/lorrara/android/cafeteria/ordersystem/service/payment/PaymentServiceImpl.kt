/*
 * Routes each payment step of an order to one of three payment services and logs any failure
 * before handing the result back. Orders whose payment mode is Checkout always go to the checkout
 * service; other orders split between the old and face services by payment method when creating a
 * slip or paying. Refresh and cancel have no payment method, so every non-Checkout order uses the
 * old service for them. Callers create a slip first, because pay, refresh and cancel all take the
 * CreatePaymentSlipResult it returns. Failures come back inside the Result rather than being
 * thrown.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderPaymentMode
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderType
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.logger.constant.LogType
import com.lorrara.android.cafeteria.ordersystem.service.core.withPayParams
import com.lorrara.android.cafeteria.ordersystem.service.core.PaymentMethod
import com.lorrara.android.cafeteria.ordersystem.service.payment.checkout.CheckoutPaymentService
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.OrderPayResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.PayParams
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.CreatePaymentSlipResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.face.FacePaymentService
import com.lorrara.android.cafeteria.ordersystem.service.payment.old.OldPaymentService

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared through injection; it keeps no mutable state, so concurrent calls only
 * share the injected services.
 */
@Singleton
class PaymentServiceImpl @Inject constructor(
    private val checkoutPaymentService: CheckoutPaymentService,
    private val oldPaymentService: OldPaymentService,
    private val facePaymentService: FacePaymentService,
    private val mcLogger: MCLogger
) : PaymentService {
    override suspend fun createPaymentSlip(
        payParams: PayParams,
        paymentMethod: PaymentMethod,
        surchargeRecordID: String?
    ): Result<CreatePaymentSlipResult> {
        // The order's payment mode is checked before the method, so a Checkout order paid by Face
        // still goes to the checkout service.
        val result = if (payParams.orderData.paymentMode == OrderPaymentMode.Checkout) {
            checkoutPaymentService.createPaymentSlip(payParams, surchargeRecordID)
        } else {
            // This when is used as a value and has no else branch, so adding a PaymentMethod value
            // stops compilation until a branch is added here and in pay.
            when (paymentMethod) {
                PaymentMethod.Normal -> oldPaymentService.createPaymentSlip(
                    payParams,
                    surchargeRecordID
                )
                PaymentMethod.Face -> facePaymentService.createPaymentSlip(
                    payParams,
                    surchargeRecordID
                )
            }
        }
        // Only a failed Result is logged, tagged with the order's pay parameters and the chosen
        // method; the same Result is returned unchanged either way.
        result.exceptionOrNull()?.let {
            mcLogger.type(LogType.LogTypeError).withPayParams(
                payParams
            ) {
                mapOf(
                    "paymentMethod" to paymentMethod.toString()
                )
            }.e(it, "createPaymentService failed")
        }

        return result
    }

    override suspend fun pay(
        payParams: PayParams,
        createPaymentSlipResult: CreatePaymentSlipResult,
        paymentMethod: PaymentMethod,
        orderType: OrderType
    ): Result<OrderPayResult> {
        // The routing matches createPaymentSlip, so a slip is paid through the same service that
        // created it as long as the mode and method passed in are the same.
        val result = if (payParams.orderData.paymentMode == OrderPaymentMode.Checkout) {
            checkoutPaymentService.pay(payParams, createPaymentSlipResult)
        } else {
            when (paymentMethod) {
                PaymentMethod.Normal -> oldPaymentService.pay(payParams, createPaymentSlipResult)
                PaymentMethod.Face -> facePaymentService.pay(payParams, createPaymentSlipResult)
            }
        }
        result.exceptionOrNull()?.let {
            mcLogger.type(LogType.LogTypeError).withPayParams(
                payParams
            ) {
                mapOf(
                    "paymentMethod" to paymentMethod.toString()
                )
            }.e(it, "pay failed")
        }
        return result
    }

    override suspend fun refreshPaymentResult(
        payParams: PayParams,
        createPaymentSlipResult: CreatePaymentSlipResult
    ): Result<OrderPayResult> {
        // Any mode other than Checkout, including orders paid by face, is refreshed through the
        // old service.
        val result = when (payParams.orderData.paymentMode) {
            OrderPaymentMode.Checkout -> {
                checkoutPaymentService.refreshPaymentResult(payParams, createPaymentSlipResult)
            }
            else -> {
                oldPaymentService.refreshPaymentResult(payParams, createPaymentSlipResult)
            }
        }
        result.exceptionOrNull()?.let {
            mcLogger.type(LogType.LogTypeError).withPayParams(
                payParams
            ) {
                // No PaymentMethod is passed here, so the "paymentMethod" log key holds the
                // order's payment mode instead.
                mapOf(
                    "paymentMethod" to payParams.orderData.paymentMode.toString()
                )
            }.e(it, "refreshPaymentResult failed")
        }
        return result
    }

    override suspend fun confirmCancelOrderService(
        payParams: PayParams,
        createPaymentSlipResult: CreatePaymentSlipResult
    ): Result<OrderPayResult> {
        // Cancellation uses the same mode-only routing as refreshPaymentResult: Checkout goes to
        // the checkout service and every other mode goes to the old service.
        val result = when (payParams.orderData.paymentMode) {
            OrderPaymentMode.Checkout -> {
                checkoutPaymentService.confirmCancelOrderService(payParams, createPaymentSlipResult)
            }
            else -> {
                oldPaymentService.confirmCancelOrderService(payParams, createPaymentSlipResult)
            }
        }
        result.exceptionOrNull()?.let {
            mcLogger.type(LogType.LogTypeError).withPayParams(
                payParams
            ) {
                mapOf(
                    "paymentMethod" to payParams.orderData.paymentMode.toString()
                )
            }.e(it, "can cancel order")
        }
        return result
    }
}
