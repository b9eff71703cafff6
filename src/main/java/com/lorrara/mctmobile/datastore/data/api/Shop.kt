/*
 * Models a shop record that kotlinx.serialization can read from JSON and Android can pass as a
 * Parcelable, with defaults covering absent fields.
 */
package com.lorrara.mctmobile.datastore.data.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent mealPlanList leaves plans null, not empty.
 */
@Parcelize
@Serializable
data class Shop(
    val id: Long = -1,
    val name: String = "",
    val business: Int = -1,
    val businessDesc: String = "",
    val alphabet: String = "",
    val settings: ShopSettings = ShopSettings(),
    val snowflakeID: String = "",
    @SerialName("bizStatus") val status: Int = -1,
    @SerialName("mealPlanList") val plans: List<Plan>? = null
) : Parcelable {

    // Serialized, but not parceled and not part of equals/hashCode/copy.
    var supportPayments: List<Int> = listOf()
    var cafeteria: Cafeteria? = null

    /**
     * Checks settings.status, not the top-level status field; only an exact, case-sensitive "open"
     * counts.
     */
    fun isOpen(): Boolean {
        return settings.status == "open"
    }
}
