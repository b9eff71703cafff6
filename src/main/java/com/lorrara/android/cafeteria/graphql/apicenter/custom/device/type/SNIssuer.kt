package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

/**
 * Maps the GraphQL enum SNIssuer to Kotlin, where Unknown is a real schema value and UNKNOWN__ is
 * the local fallback.
 */
enum class SNIssuer(val rawValue: String) {
    Lorrara("Lorrara"),
    ThirdParty("ThirdParty"),
    Unknown("Unknown"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("SNIssuer", listOf("Lorrara", "ThirdParty", "Unknown"))
        /**
         * "Unknown" maps to Unknown, while an unlisted value such as "Other" maps to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): SNIssuer = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        /**
         * Holds three entries, including Unknown but not UNKNOWN__.
         */
        fun knownValues(): Array<SNIssuer> = arrayOf(Lorrara, ThirdParty, Unknown)
    }
}
