/*
 * Maps the GraphQL enum RestaurantFlags to Kotlin constants, keeping UNKNOWN__ for raw values this
 * client lacks.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class RestaurantFlags(val rawValue: String) {
    NoneFlag("NoneFlag"),
    UserOrderingOff("UserOrderingOff"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("RestaurantFlags", listOf("NoneFlag", "UserOrderingOff"))
        /**
         * Exact, case-sensitive match on rawValue; "noneflag" or any new server value yields
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): RestaurantFlags = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        /**
         * Leaves out UNKNOWN__, matching the names listed in type.
         */
        fun knownValues(): Array<RestaurantFlags> = arrayOf(NoneFlag, UserOrderingOff)
    }
}
