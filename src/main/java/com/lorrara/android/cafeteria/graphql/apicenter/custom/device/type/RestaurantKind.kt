/*
 * Maps the GraphQL enum RestaurantKind to Kotlin constants, keeping UNKNOWN__ for raw values this
 * client lacks.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class RestaurantKind(val rawValue: String) {
    CafeteriaStand("CafeteriaStand"),
    Standalone("Standalone"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("RestaurantKind", listOf("CafeteriaStand", "Standalone"))
        /**
         * Exact, case-sensitive match on rawValue; "standalone" or any new server value yields
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): RestaurantKind = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        /**
         * Leaves out UNKNOWN__, matching the names listed in type.
         */
        fun knownValues(): Array<RestaurantKind> = arrayOf(CafeteriaStand, Standalone)
    }
}
