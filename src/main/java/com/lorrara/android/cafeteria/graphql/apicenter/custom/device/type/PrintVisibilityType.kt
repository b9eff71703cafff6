package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

/**
 * Only "All" and "Partly" decode to real constants, with a case-sensitive match. Every other
 * string becomes UNKNOWN__, which type.values and knownValues() leave out.
 */
enum class PrintVisibilityType(val rawValue: String) {
    All("All"),

    Partly("Partly"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType(
           name = "PrintVisibilityType",
           values = listOf(
                "All",
                "Partly",
           ),
        )

        /**
         * Create a [PrintVisibilityType] type ensuring the rawValue
         * is one of the known values and otherwise returning
         * `PrintVisibilityType.UNKNOWN__`.
         */
        fun safeValueOf(rawValue: String): PrintVisibilityType =
            when(rawValue) {
            "All" -> All
            "Partly" -> Partly
            else -> UNKNOWN__
        }

        /**
         * An array of all the known values.
	 * [UNKNOWN__] is not included as it represents an unknown value from the server.
         */
        fun knownValues(): Array<PrintVisibilityType> = arrayOf(
            All,
            Partly,
        )
    }
}
