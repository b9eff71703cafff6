/*
 * Wraps a map from Long keys to ShopCachedFixAmount entries so it can be parcelled and serialized.
 */
package com.lorrara.mctmobile.datastore.data.local

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CachedFixAmount(
    val fixAmountMap: HashMap<Long, ShopCachedFixAmount>
) : Parcelable
