/*
 * Models a surcharge broken down by restaurant, usable both with kotlinx.serialization and as an
 * Android Parcelable.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * promptType is encoded through PromptTypeSerializer rather than a generated serializer, and the
 * record ID may be null.
 */
@Serializable
@Parcelize
data class Surcharge(
    val surchargeRecordID: String?,
    val totalPrice: Long,
    val orderPrice: OrderPayPrice,
    @Serializable(with = PromptTypeSerializer::class)
    val promptType: SurchargePromptType,
    val items: List<SurchargeInfoByRestaurant>
) : Parcelable
