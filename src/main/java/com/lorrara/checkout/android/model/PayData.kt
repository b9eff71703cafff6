package com.lorrara.checkout.android.model

/** What the Alipay app needs to pay a recharge. */
data class AliPayData(val orderInfo: String)

/** What the WeChat app needs to pay a recharge. */
data class WxPayData(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String,
)

/** The wallet's H5 payment page. */
data class WalletH5PayData(val url: String)

/** What the ABC (Agricultural Bank of China) app needs to pay a recharge. */
data class ABCPayData(val tokenId: String, val paymentUrl: String)
