/*
 * Maps the GraphQL enum SmartBuffetDeviceMode to Kotlin; Unknown comes from the schema, while
 * UNKNOWN__ stands for any value this client lacks.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class SmartBuffetDeviceMode(val rawValue: String) {
    BindProductNotOpen("BindProductNotOpen"),
    OpenOnSale("OpenOnSale"),
    RestaurantManagement("RestaurantManagement"),
    StopSale("StopSale"),
    Unknown("Unknown"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("SmartBuffetDeviceMode", listOf("BindProductNotOpen", "OpenOnSale", "RestaurantManagement", "StopSale", "Unknown"))
        /**
         * Scans all six constants in declaration order, so "Unknown" gives Unknown but "unknown"
         * or an unlisted mode gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): SmartBuffetDeviceMode = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        /**
         * Holds five entries, matching the names in type.
         */
        fun knownValues(): Array<SmartBuffetDeviceMode> = arrayOf(BindProductNotOpen, OpenOnSale, RestaurantManagement, StopSale, Unknown)
    }
}
