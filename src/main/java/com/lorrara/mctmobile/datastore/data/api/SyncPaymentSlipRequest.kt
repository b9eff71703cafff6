/*
 * Pairs an order number with a payment slip ID; both default to empty strings when omitted.
 */
package com.lorrara.mctmobile.datastore.data.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SyncPaymentSlipRequest(
    val orderNo: String = "",
    val paymentSlipID: String = "",
):Parcelable
