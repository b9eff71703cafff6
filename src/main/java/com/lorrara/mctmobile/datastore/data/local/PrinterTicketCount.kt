/*
 * Ticket counts from zero to three, each holding its number as value.
 */
package com.lorrara.mctmobile.datastore.data.local

enum class PrinterTicketCount(val value: Int) {
    NONE(0),
    ONE(1),
    TWO(2),
    THREE(3);
}
