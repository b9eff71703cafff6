/*
 * Holds one past payment record that can be passed between Android components as a Parcelable and
 * read as serialized data, with cashierMethod handled by OrderTypeHistorySerializer.
 */
package com.lorrara.mctmobile.datastore.data.api

import android.os.Parcelable

import com.lorrara.android.cafeteria.utils.TimeUtils

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Unparcelling runs the constructor again, so timeString is rebuilt from paymentTime rather than
 * read from the parcel.
 */
@Parcelize
@Serializable
data class OrderHistory(
    val paymentAmount: Long,
    val refundAmount: Long,
    val id: Long,
    val orderNo: String,
    @Serializable(with = OrderTypeHistorySerializer::class)
    val cashierMethod: OrderTypeHistory,
    val paymentTime: Long
) : Parcelable {
    // Derived from paymentTime; not parcelled and left out of equals/hashCode/toString/copy.
    @IgnoredOnParcel
    val timeString: String = TimeUtils.formatDate(paymentTime)
}
