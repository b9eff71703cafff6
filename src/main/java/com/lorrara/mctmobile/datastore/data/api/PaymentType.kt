/*
 * Lists the payment methods. Kotlin serialization encodes each entry under its SerialName, a digit
 * string equal to its value, so LORRARA is written as "0" and CheckOut as "7".
 */
package com.lorrara.mctmobile.datastore.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentType(val value: Int) {
    @SerialName("0")
    LORRARA(0),

    @SerialName("1")
    ALIPAY(1),

    @SerialName("2")
    WECHAT(2),

    @SerialName("3")
    TPW(3),

    @SerialName("4")
    NewPayment(4),

    @SerialName("5")
    OfflinePayment(5),

    @SerialName("6")
    Coupon(6),

    @SerialName("7")
    CheckOut(7),
}
