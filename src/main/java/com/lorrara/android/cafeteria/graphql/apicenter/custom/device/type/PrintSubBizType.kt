/*
 * Gives the GraphQL enum PrintSubBizType a Kotlin form: eighteen named values plus the fallback
 * UNKNOWN__. The companion's safeValueOf turns a server string into a constant by exact,
 * case-sensitive match, and it returns UNKNOWN__ for anything else, so an unlisted server value
 * still parses. The EnumType list and knownValues carry the same eighteen names in the same order,
 * and both leave UNKNOWN__ out. Adding a value means editing the entries, the EnumType list, the
 * safeValueOf branches and knownValues together, because nothing in the code ties them to each
 * other.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

/**
 * Each rawValue is spelled exactly like its constant's name, so rawValue and name agree for every
 * entry, and safeValueOf matches on these same strings.
 */
enum class PrintSubBizType(val rawValue: String) {
    /**
     * The three chef receipt values differ only by their trailing digit, and each has its own
     * constant and its own safeValueOf branch.
     */
    CafeteriaChefReceipt1("CafeteriaChefReceipt1"),

    CafeteriaChefReceipt2("CafeteriaChefReceipt2"),

    CafeteriaChefReceipt3("CafeteriaChefReceipt3"),

    CafeteriaCustomerReceipt("CafeteriaCustomerReceipt"),

    CafeteriaMerchantReceipt("CafeteriaMerchantReceipt"),

    CafeteriaProductLabel("CafeteriaProductLabel"),

    CafeteriaTestLabel("CafeteriaTestLabel"),

    CafeteriaTestReceipt("CafeteriaTestReceipt"),

    TakeawayAddressLabel("TakeawayAddressLabel"),

    TakeawayAddressReceipt("TakeawayAddressReceipt"),

    TakeawayClientOrderLabel("TakeawayClientOrderLabel"),

    TakeawayClientOrderReceipt("TakeawayClientOrderReceipt"),

    TakeawayCustomerOrderReceipt("TakeawayCustomerOrderReceipt"),

    TakeawayProductLabel("TakeawayProductLabel"),

    TakeawaySampleLabel("TakeawaySampleLabel"),

    TakeawaySampleReceipt("TakeawaySampleReceipt"),

    TakeawayTestLabel("TakeawayTestLabel"),

    TakeawayTestReceipt("TakeawayTestReceipt"),

    /**
     * This is the client-side fallback and is never listed in the EnumType or in knownValues.
     * safeValueOf returns it for the literal string "UNKNOWN__" and for wrong case. For example,
     * "cafeteriaTestLabel" gives UNKNOWN__ rather than CafeteriaTestLabel.
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * Kotlin's built-in valueOf throws IllegalArgumentException for a name it lacks. safeValueOf
     * here has an else branch, so it returns UNKNOWN__ instead of throwing.
     */
    companion object {
        /**
         * Schema metadata for Apollo that holds the eighteen server names, with UNKNOWN__ absent
         * from the list.
         */
        val type = EnumType(
           name = "PrintSubBizType",
           values = listOf(
                "CafeteriaChefReceipt1",
                "CafeteriaChefReceipt2",
                "CafeteriaChefReceipt3",
                "CafeteriaCustomerReceipt",
                "CafeteriaMerchantReceipt",
                "CafeteriaProductLabel",
                "CafeteriaTestLabel",
                "CafeteriaTestReceipt",
                "TakeawayAddressLabel",
                "TakeawayAddressReceipt",
                "TakeawayClientOrderLabel",
                "TakeawayClientOrderReceipt",
                "TakeawayCustomerOrderReceipt",
                "TakeawayProductLabel",
                "TakeawaySampleLabel",
                "TakeawaySampleReceipt",
                "TakeawayTestLabel",
                "TakeawayTestReceipt",
           ),
        )

        /**
         * Create a [PrintSubBizType] type ensuring the rawValue
         * is one of the known values and otherwise returning
         * `PrintSubBizType.UNKNOWN__`.
         */
        fun safeValueOf(rawValue: String): PrintSubBizType =
            when(rawValue) {
            "CafeteriaChefReceipt1" -> CafeteriaChefReceipt1
            "CafeteriaChefReceipt2" -> CafeteriaChefReceipt2
            "CafeteriaChefReceipt3" -> CafeteriaChefReceipt3
            "CafeteriaCustomerReceipt" -> CafeteriaCustomerReceipt
            "CafeteriaMerchantReceipt" -> CafeteriaMerchantReceipt
            "CafeteriaProductLabel" -> CafeteriaProductLabel
            "CafeteriaTestLabel" -> CafeteriaTestLabel
            "CafeteriaTestReceipt" -> CafeteriaTestReceipt
            "TakeawayAddressLabel" -> TakeawayAddressLabel
            "TakeawayAddressReceipt" -> TakeawayAddressReceipt
            "TakeawayClientOrderLabel" -> TakeawayClientOrderLabel
            "TakeawayClientOrderReceipt" -> TakeawayClientOrderReceipt
            "TakeawayCustomerOrderReceipt" -> TakeawayCustomerOrderReceipt
            "TakeawayProductLabel" -> TakeawayProductLabel
            "TakeawaySampleLabel" -> TakeawaySampleLabel
            "TakeawaySampleReceipt" -> TakeawaySampleReceipt
            "TakeawayTestLabel" -> TakeawayTestLabel
            "TakeawayTestReceipt" -> TakeawayTestReceipt
            else -> UNKNOWN__
        }

        /**
         * An array of all the known values.
	 * [UNKNOWN__] is not included as it represents an unknown value from the server.
         */
        fun knownValues(): Array<PrintSubBizType> = arrayOf(
            CafeteriaChefReceipt1,
            CafeteriaChefReceipt2,
            CafeteriaChefReceipt3,
            CafeteriaCustomerReceipt,
            CafeteriaMerchantReceipt,
            CafeteriaProductLabel,
            CafeteriaTestLabel,
            CafeteriaTestReceipt,
            TakeawayAddressLabel,
            TakeawayAddressReceipt,
            TakeawayClientOrderLabel,
            TakeawayClientOrderReceipt,
            TakeawayCustomerOrderReceipt,
            TakeawayProductLabel,
            TakeawaySampleLabel,
            TakeawaySampleReceipt,
            TakeawayTestLabel,
            TakeawayTestReceipt,
        )
    }
}
