package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

/**
 * All is a schema value like Label and Receipt, and safeValueOf treats it the same way. Matching
 * is case-sensitive, so "label" yields UNKNOWN__, which type.values and knownValues() leave out.
 */
enum class PrintTemplateType(val rawValue: String) {
    All("All"),

    Label("Label"),

    Receipt("Receipt"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType(
           name = "PrintTemplateType",
           values = listOf(
                "All",
                "Label",
                "Receipt",
           ),
        )

        /**
         * Create a [PrintTemplateType] type ensuring the rawValue
         * is one of the known values and otherwise returning
         * `PrintTemplateType.UNKNOWN__`.
         */
        fun safeValueOf(rawValue: String): PrintTemplateType =
            when(rawValue) {
            "All" -> All
            "Label" -> Label
            "Receipt" -> Receipt
            else -> UNKNOWN__
        }

        /**
         * An array of all the known values.
	 * [UNKNOWN__] is not included as it represents an unknown value from the server.
         */
        fun knownValues(): Array<PrintTemplateType> = arrayOf(
            All,
            Label,
            Receipt,
        )
    }
}
