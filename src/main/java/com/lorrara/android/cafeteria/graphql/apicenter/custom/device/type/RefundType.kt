/*
 * Maps the GraphQL enum RefundType to Kotlin, with UNKNOWN__ catching any raw value this client
 * does not list.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.EnumType

enum class RefundType(val rawValue: String) {
    Price("Price"),
    Product("Product"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("RefundType", listOf("Price", "Product"))
        /**
         * Exact, case-sensitive match, so "price" or "Refund" both give UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): RefundType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        fun knownValues(): Array<RefundType> = arrayOf(Price, Product)
    }
}
