/*
 * A price amount with a VIP flag that is both Parcelable and kotlinx-serializable for passing and
 * transport.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OrderPayPrice(
    val price : Long,
    val isVipPrice : Boolean
) : Parcelable
