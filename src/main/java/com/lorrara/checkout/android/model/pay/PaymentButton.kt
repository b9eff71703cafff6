package com.lorrara.checkout.android.model.pay

/** One way to pay offered on a checkout page; icon is an image URL or a built-in key such as "WECHAT_PAY". */
data class PaymentButton(
    val paymentMethodId: String,
    val name: String,
    val icon: String,
)
