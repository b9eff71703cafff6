/*
 * Maps the GraphQL enum RestaurantStatus to Kotlin constants, keeping UNKNOWN__ for unlisted raw
 * values.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class RestaurantStatus(val rawValue: String) {
    Close("Close"),
    Open("Open"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("RestaurantStatus", listOf("Close", "Open"))
        /**
         * Exact match on rawValue; "OPEN" does not match Open and yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): RestaurantStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        /**
         * Leaves out UNKNOWN__, matching the names in type.
         */
        fun knownValues(): Array<RestaurantStatus> = arrayOf(Close, Open)
    }
}
