/*
 * Shows the printer ticket count as a selectable settings group and saves a new count when the
 * user picks one. Each observed count is mapped to a newly built group of four options held in a
 * StateFlow. Each option's callback launches a save, and the marked option changes only when the
 * observed source emits again.
 */
package com.lorrara.mctmobile.ui.settings.printticket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.network.collectStatus
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.datastore.data.local.PrinterTicketCount
import com.lorrara.mctmobile.datastore.data.local.SelectSettings
import com.lorrara.mctmobile.datastore.data.local.SettingsGroup
import com.lorrara.mctmobile.datastore.data.local.toString
import com.lorrara.mctmobile.datastore.interactor.SetPrinterTicketCount
import com.lorrara.mctmobile.datastore.observers.ObservePrinterTicketCount
import com.lorrara.mctmobile.ui.common.StringResourcesHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PrintTicketViewModel @Inject constructor(
    private val setPrinterTicketCount: SetPrinterTicketCount,
    observePrinterTicketCount: ObservePrinterTicketCount,
    private val stringResourcesHelper: StringResourcesHelper,
) : ViewModel() {

    /**
     * Lazy, so observation starts on the first read. The initial value is built from the source's
     * current value, so readers get a group before any emission, and Eagerly keeps collecting for
     * the life of viewModelScope.
     */
    val printerTicketCountSettings: StateFlow<SettingsGroup> by lazy {
        observePrinterTicketCount().map { printerTicketCount ->
            generatePrintSettingsItems(printerTicketCount)
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            generatePrintSettingsItems(observePrinterTicketCount().value)
        )
    }

    fun generatePrintSettingsItems(
        printerTicketCount: PrinterTicketCount?
    ): SettingsGroup {
        val printerTicketString = stringResourcesHelper.getString(R.string.settings_print_ticket_group)
        // The options are always listed as NONE, ONE, TWO, THREE, and a null count leaves none of
        // them selected.
        val items = mutableListOf(
            generatePrinterSettingsItem(
                printerTicketCount,
                PrinterTicketCount.NONE,
            ),
            generatePrinterSettingsItem(
                printerTicketCount,
                PrinterTicketCount.ONE,
            ),
            generatePrinterSettingsItem(
                printerTicketCount,
                PrinterTicketCount.TWO,
            ),
            generatePrinterSettingsItem(
                printerTicketCount,
                PrinterTicketCount.THREE,
            ),
        )
        return SettingsGroup(printerTicketString, items)
    }

    private fun generatePrinterSettingsItem(
        selectedCount: PrinterTicketCount?,
        targetCount: PrinterTicketCount
    ): SelectSettings =
        SelectSettings(
            title = targetCount.toString(stringResourcesHelper),
            selected = selectedCount == targetCount
        ).apply {
            // Only a selection triggers a save; a deselect is ignored.
            onSelectChanged = { isSelected ->
                if (isSelected) onPrintCounterSelect(targetCount)
            }
        }

    private fun onPrintCounterSelect(printerTicketCount: PrinterTicketCount) {
        // Runs in viewModelScope, so a save still in progress is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            setPrinterTicketCount(
                SetPrinterTicketCount.Params(
                    printerTicketCount,
                ),
            ).collectStatus()
        }
    }
}
