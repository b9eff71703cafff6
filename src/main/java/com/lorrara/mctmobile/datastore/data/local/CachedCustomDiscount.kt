/*
 * Wraps a map from Long keys to CustomDiscountSettings so it can be serialized or parcelled as one
 * value.
 */
package com.lorrara.mctmobile.datastore.data.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CachedCustomDiscount(val customDiscountMap: HashMap<Long, CustomDiscountSettings>): Parcelable
