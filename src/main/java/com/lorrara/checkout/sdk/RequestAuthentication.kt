package com.lorrara.checkout.sdk

/**
 * The signed-in user's token and the payment slip's signing fields, sent with every request about
 * that slip.
 */
data class RequestAuthentication(
    val userCredential: String,
    val mchID: String,
    val nonceStr: String,
    val timestamp: String,
    val signature: String,
    val paymentSlipToken: String,
)
