/*
 * Carries a face payment's order number, cent amount, payment code and member flag, usable as a
 * JSON body or a Parcelable.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.face

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class FaceIdPaymentRequest(
    val orderNo: Long,//订单号
    val cent: Long = 0L,//支付价格
    val userSecret: String = "",//付款码
    val isMember: Boolean = true, //是否会员
) : Parcelable
