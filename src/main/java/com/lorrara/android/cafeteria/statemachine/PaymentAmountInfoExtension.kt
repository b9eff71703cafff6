/*
 * Turns a created payment slip, together with its cart, into the PayAmountInfo the checkout
 * charges.
 */
package com.lorrara.android.cafeteria.statemachine

import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.isMemberPay
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.CreatePaymentSlipResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.PayAmountInfo
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.SurchargePromptType

/**
 * 这张支付单实际要付的金额：没有附加费时是购物车的金额；有附加费时是后台给的订单价加附加费，
 * 需要提醒（弱/强提醒）时显示附加费
 */
fun CreatePaymentSlipResult.obtainPaymentAmountInfo(cartInfo: CartInfo): PayAmountInfo {
    val isMemberPay = identityInfo.sourceType.isMemberPay()
    // Without a surcharge the backend's order price is ignored and the cart's total is charged.
    val surcharge = paymentSlipData.surcharge
        ?: return PayAmountInfo(payAmount = cartInfo.priceInfo.totalPrice, isMemberPay = isMemberPay)
    // Example: an order price of 1200 and a surcharge of 300 give payAmount 1500 and
    // surchargeAmount 300. A surcharge of 0 still switches payAmount to the backend's order price,
    // but it is never shown.
    return PayAmountInfo(
        payAmount = surcharge.orderPrice.price + surcharge.totalPrice,
        isMemberPay = isMemberPay,
        surchargeAmount = surcharge.totalPrice,
        showSurchargeAmount = surcharge.totalPrice > 0 &&
            (surcharge.promptType == SurchargePromptType.WEAK || surcharge.promptType == SurchargePromptType.HARD),
    )
}
