/*
 * Holds one order's history detail, parcelable for Android and serializable through
 * kotlinx.serialization.
 */
package com.lorrara.mctmobile.datastore.data.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only merchantPosOrder has no default and must always be supplied; missing lists become empty and
 * a missing amount becomes 0.
 */
@Parcelize
@Serializable
data class OrderHistoryDetail(
    val orderAmount: Int = 0,
    val merchantPosOrder: OrderInfo,
    val merchantPosProducts: List<Product> = emptyList(),
    val refundRecords: List<RefundRecord> = emptyList()
) : Parcelable
