/*
 * Pairs an optional user account with an optional list of corp accounts; either may be null
 * independently.
 */
package com.lorrara.android.cafeteria.printer.ticket.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OldPayInfo(
    val user: OldPayAccount?,
    val corp: List<OldPayAccount>?,
) : Parcelable
