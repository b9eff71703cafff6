/*
 * Maps the GraphQL enum SectionType to Kotlin constants, keeping UNKNOWN__ for raw values this
 * client lacks.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class SectionType(val rawValue: String) {
    Default("Default"),
    Recommend("Recommend"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("SectionType", listOf("Default", "Recommend"))
        /**
         * Exact, case-sensitive match on rawValue; "default" or a new server value yields
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): SectionType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        /**
         * Leaves out UNKNOWN__, matching the names in type.
         */
        fun knownValues(): Array<SectionType> = arrayOf(Default, Recommend)
    }
}
