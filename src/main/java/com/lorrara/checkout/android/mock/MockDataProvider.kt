package com.lorrara.checkout.android.mock

import com.lorrara.checkout.android.model.pay.PaymentButton
import com.lorrara.checkout.android.model.recharge.RechargeStatus

/** Sample payment buttons for the mock repositories. */
object MockDataProvider {
    val wechatPaymentButton = PaymentButton(paymentMethodId = "1", name = "微信支付", icon = "WECHAT_PAY")
    val thirdWalletH5PaymentButton =
        PaymentButton(paymentMethodId = "5", name = "钱包支付", icon = "https://pay.example/icons/wallet.png")
}

/** What the mock repositories answer where a tester may want another outcome. */
object MockController {
    @Volatile
    var rechargeStatus: RechargeStatus = RechargeStatus.SUCCESS
}
