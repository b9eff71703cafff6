/*
 * Stores the printer ticket count setting by passing the given value unchanged to the settings
 * repository on the caller's context.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.mctmobile.datastore.data.local.PrinterTicketCount
import com.lorrara.mctmobile.datastore.repositories.SettingsRepositories
import javax.inject.Inject

class SetPrinterTicketCount @Inject constructor(
    private val settingsRepositories: SettingsRepositories
) : Interactor<SetPrinterTicketCount.Params>() {

    override suspend fun doWork(params: Params) {
        settingsRepositories.setPrinterTickedCount(params.printerSettingsCount)
    }

    /**
     * The count arrives as a PrinterTicketCount value rather than a raw number, and it is
     * forwarded as is.
     */
    data class Params(
        val printerSettingsCount: PrinterTicketCount
    )
}
