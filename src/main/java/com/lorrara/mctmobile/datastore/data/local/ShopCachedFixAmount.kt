/*
 * Holds a cached fixed amount with the time it was cached, and can be both serialized and passed
 * as a Parcelable.
 */
package com.lorrara.mctmobile.datastore.data.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ShopCachedFixAmount(
    val fixAmount: Long,
    val setTimeStamp: Long // cache的时间戳
) : Parcelable
