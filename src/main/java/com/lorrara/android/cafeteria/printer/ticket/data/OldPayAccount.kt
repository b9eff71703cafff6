/*
 * Carries one account's pay and balance amounts with an optional subsidy label, and can be
 * serialized or parcelled.
 */
package com.lorrara.android.cafeteria.printer.ticket.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OldPayAccount(
    val pay: Long,
    val balance: Long,
    val subsidy: String? = "",
) : Parcelable {
    /**
     * Maps both a null and an empty subsidy to null, so callers only check for null.
     */
    val subsidyName get() = subsidy?.takeIf { it.isNotEmpty() }
}
