/*
 * Caches an order mode together with its cache timestamp.
 */
package com.lorrara.mctmobile.datastore.data.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * This compiles only if OrderMode is also serializable and parcelable.
 */
@Serializable
@Parcelize
data class ShopCachedOrderMode(
    val orderMode: OrderMode,
    val setTimeStamp: Long // cache的时间戳
) : Parcelable
