/*
 * Exposes the settings repository's printer ticket count as a MutableStateFlow of a nullable
 * value, returned without wrapping.
 */
package com.lorrara.mctmobile.datastore.observers

import com.lorrara.android.cafeteria.network.SubjectWithInitInteractor
import com.lorrara.mctmobile.datastore.data.local.PrinterTicketCount
import com.lorrara.mctmobile.datastore.repositories.SettingsRepositories

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class ObservePrinterTicketCount @Inject constructor(
    private val settingsRepositories: SettingsRepositories
) : SubjectWithInitInteractor<PrinterTicketCount?>() {

    /**
     * Collectors must handle null, and holders of this mutable flow can assign a new count that
     * its collectors then receive.
     */
    override fun doWork(): MutableStateFlow<PrinterTicketCount?> {
        return settingsRepositories.observePrinterTicketCountFlow()
    }

}
