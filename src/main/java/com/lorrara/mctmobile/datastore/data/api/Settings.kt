/*
 * Settings value holding supported payment codes and a checkout flag, defaulting to empty and
 * false.
 */
package com.lorrara.mctmobile.datastore.data.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations generate code, so this class can be passed in Android parcels and serialized.
 */
@Parcelize
@Serializable
data class Settings(
    val supportPayments: List<Int> = ArrayList(),
    val checkoutMode: Boolean = false,
) : Parcelable
