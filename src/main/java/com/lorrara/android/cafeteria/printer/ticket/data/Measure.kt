package com.lorrara.android.cafeteria.printer.ticket.data

/**
 * How a dish is counted.
 */
enum class Measure(val value: Int) {
    NORMAL(0),
    KG(1),
    G(2),
}
