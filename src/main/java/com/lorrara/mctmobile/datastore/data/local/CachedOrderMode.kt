/*
 * Wraps a map from Long keys to ShopCachedOrderMode entries so it can be parcelled and serialized.
 */
package com.lorrara.mctmobile.datastore.data.local

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CachedOrderMode(
    val orderModeMap: HashMap<Long, ShopCachedOrderMode>
) : Parcelable
