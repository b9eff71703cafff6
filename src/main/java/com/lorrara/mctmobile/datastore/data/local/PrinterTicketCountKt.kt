/*
 * Gives each ticket count a localized label by looking up a fixed string resource through the
 * supplied helper. The when covers all four constants with no else branch, so adding a constant
 * stops compilation until it gets a label. JvmName sets the Java class name.
 */
@file:JvmName("PrinterTicketCountKt")

package com.lorrara.mctmobile.datastore.data.local

import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.common.StringResourcesHelper

fun PrinterTicketCount.toString(stringResourcesHelper: StringResourcesHelper): String {
    return when (this) {
        PrinterTicketCount.NONE -> stringResourcesHelper.getString(R.string.settings_print_ticket_none)
        PrinterTicketCount.ONE -> stringResourcesHelper.getString(R.string.settings_print_ticket_one)
        PrinterTicketCount.TWO -> stringResourcesHelper.getString(R.string.settings_print_ticket_two)
        PrinterTicketCount.THREE -> stringResourcesHelper.getString(R.string.settings_print_ticket_three)
    }
}
