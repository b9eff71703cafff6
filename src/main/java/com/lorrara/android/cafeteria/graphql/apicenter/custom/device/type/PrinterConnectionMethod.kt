package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class PrinterConnectionMethod(val rawValue: String) {
    NetCable("NetCable"),

    NetWifi("NetWifi"),

    /**
     * UNKNOWN is a real schema value, distinct from UNKNOWN__. safeValueOf("UNKNOWN") returns it
     * and knownValues() includes it, while any unlisted string yields UNKNOWN__. Code looking for
     * an unknown connection method must check both.
     */
    UNKNOWN("UNKNOWN"),

    USB("USB"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType(
           name = "PrinterConnectionMethod",
           values = listOf(
                "NetCable",
                "NetWifi",
                "UNKNOWN",
                "USB",
           ),
        )

        /**
         * Create a [PrinterConnectionMethod] type ensuring the rawValue
         * is one of the known values and otherwise returning
         * `PrinterConnectionMethod.UNKNOWN__`.
         */
        fun safeValueOf(rawValue: String): PrinterConnectionMethod =
            when(rawValue) {
            "NetCable" -> NetCable
            "NetWifi" -> NetWifi
            "UNKNOWN" -> UNKNOWN
            "USB" -> USB
            else -> UNKNOWN__
        }

        /**
         * An array of all the known values.
	 * [UNKNOWN__] is not included as it represents an unknown value from the server.
         */
        fun knownValues(): Array<PrinterConnectionMethod> = arrayOf(
            NetCable,
            NetWifi,
            UNKNOWN,
            USB,
        )
    }
}
