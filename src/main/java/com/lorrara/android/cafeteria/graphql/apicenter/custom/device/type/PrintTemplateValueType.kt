package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

/**
 * Inside this enum, the bare name Boolean in an expression refers to this constant, as in
 * safeValueOf. Any string other than "Boolean" or "Select" becomes UNKNOWN__.
 */
enum class PrintTemplateValueType(val rawValue: String) {
    Boolean("Boolean"),

    Select("Select"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType(
           name = "PrintTemplateValueType",
           values = listOf(
                "Boolean",
                "Select",
           ),
        )

        /**
         * Create a [PrintTemplateValueType] type ensuring the rawValue
         * is one of the known values and otherwise returning
         * `PrintTemplateValueType.UNKNOWN__`.
         */
        fun safeValueOf(rawValue: String): PrintTemplateValueType =
            when(rawValue) {
            "Boolean" -> Boolean
            "Select" -> Select
            else -> UNKNOWN__
        }

        /**
         * An array of all the known values.
	 * [UNKNOWN__] is not included as it represents an unknown value from the server.
         */
        fun knownValues(): Array<PrintTemplateValueType> = arrayOf(
            Boolean,
            Select,
        )
    }
}
