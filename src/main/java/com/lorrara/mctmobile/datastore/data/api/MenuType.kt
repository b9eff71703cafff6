/*
 * Menu kinds that kotlinx.serialization writes and reads by their SerialName strings, such as "2"
 * for FIX_AMOUNT, while value holds the matching Int.
 */
package com.lorrara.mctmobile.datastore.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MenuType(val value: Int) {
    /**
     * Each SerialName must equal its constant's value, so update both together when adding a type.
     */
    @SerialName("0")
    UNKNOWN(0),
    @SerialName("1")
    MENU(1),
    @SerialName("2")
    FIX_AMOUNT(2),
    @SerialName("3")
    FIX_AMOUNT_WITH_MENU(3);
}
