/*
 * Backs the settings screen. It exposes the shop list, account, device and version values read
 * once, and an "other settings" group built from the printer ticket count and the stored update
 * info. The group is rebuilt whenever either source flow emits. When its update item is clicked
 * and an update is available, a confirmation message goes into showUpdateDialogMessage for the UI.
 * installApk opens the stored package and then resets the stored update version, while
 * uploadLogClick feeds a click recorder that calls mcLogger.report().
 */
package com.lorrara.mctmobile.ui.settings

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.collectStatus
import com.lorrara.android.kkit.updater.Updater
import com.lorrara.android.kkit.updater.installApk
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.Screen
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.data.local.PrinterTicketCount
import com.lorrara.mctmobile.datastore.data.local.SettingsGroup
import com.lorrara.mctmobile.datastore.data.local.SimpleSettings
import com.lorrara.mctmobile.datastore.data.local.UpdateVersionInfo
import com.lorrara.mctmobile.datastore.data.local.toString
import com.lorrara.mctmobile.datastore.interactor.GetAccountName
import com.lorrara.mctmobile.datastore.interactor.GetAppVersionName
import com.lorrara.mctmobile.datastore.interactor.GetDeviceCode
import com.lorrara.mctmobile.datastore.interactor.GetDeviceUuid
import com.lorrara.mctmobile.datastore.interactor.Logout
import com.lorrara.mctmobile.datastore.interactor.SetUpdateVersion
import com.lorrara.mctmobile.datastore.observers.ObservePrinterTicketCount
import com.lorrara.mctmobile.datastore.observers.ObserveShops
import com.lorrara.mctmobile.datastore.observers.ObserveUpdateVersionInfo
import com.lorrara.mctmobile.ui.common.MCTViewModel
import com.lorrara.mctmobile.ui.common.MultipleTimesClickRecord
import com.lorrara.mctmobile.ui.common.StringResourcesHelper
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    observeShops: ObserveShops,
    getAccountName: GetAccountName,
    getDeviceCode: GetDeviceCode,
    getDeviceUuid: GetDeviceUuid,
    getAppVersionName: GetAppVersionName,
    observePrinterTicketCount: ObservePrinterTicketCount,
    observeUpdateVersionInfo: ObserveUpdateVersionInfo,
    private val logout: Logout,
    private val setUpdateVersion: SetUpdateVersion,
    private val mcLogger: MCLogger,
    private val stringResourcesHelper: StringResourcesHelper
) : MCTViewModel() {

    val shops: StateFlow<List<Shop>> = observeShops.invoke()
    val updateVersionInfo = observeUpdateVersionInfo.invoke()
    val otherSettingsGroup: StateFlow<SettingsGroup>
    /**
     * Starts empty and is only ever set by the update item's click handler; nothing in this class
     * resets it.
     */
    val showUpdateDialogMessage = MutableStateFlow("")
    /**
     * These four values are read once at construction and are not refreshed afterwards.
     */
    val accountName = mutableStateOf(getAccountName.invoke(Unit))
    val deviceCode = mutableStateOf(getDeviceCode.invoke(Unit))
    val deviceUuid = mutableStateOf(getDeviceUuid.invoke(Unit))
    val versionName = mutableStateOf(getAppVersionName.invoke(Unit))

    /**
     * The recorder receives a count of 8 and a 2-second duration, and its callback sends the
     * logger's report.
     */
    private val uploadLogClickRecorder =
        MultipleTimesClickRecord(null, viewModelScope, 8,
            2.toDuration(DurationUnit.SECONDS)) { mcLogger.report() }

    init {
        // combine emits only after both flows have a value, so stateIn is given an initial group
        // built synchronously from their current values. Eagerly starts collecting in
        // viewModelScope right away, so the group is ready before any UI subscribes.
        otherSettingsGroup = combine(
            observePrinterTicketCount.invoke(),
            updateVersionInfo
        ) { printTicketCount, updateVersionInfo ->
            generateSettingItems(printTicketCount, updateVersionInfo)
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            generateSettingItems(
                observePrinterTicketCount.invoke().value,
                updateVersionInfo.value
            )
        )
    }

    fun logout() {
        viewModelScope.launch {
            // Collecting drives the logout flow, and its statuses are logged through mcLogger.
            logout.invoke(Unit).collectStatus(logger = mcLogger)
        }
    }

    /**
     * Always adds the print-ticket item, whose description is empty when the count is null. The
     * update item is added only when update info exists, so the group holds one or two items.
     */
    private fun generateSettingItems(
        printTicketCount: PrinterTicketCount?,
        updateVersionInfo: UpdateVersionInfo?
    ): SettingsGroup {
        val items = mutableListOf<SimpleSettings>()

        items += SimpleSettings(
            title = stringResourcesHelper.getString(R.string.settings_print_ticket),
            route = Screen.PrintTicketsSettings.route,
            desc = printTicketCount?.toString(stringResourcesHelper).orEmpty()
        )

        updateVersionInfo?.let {
            items += SimpleSettings(
                title = stringResourcesHelper.getString(R.string.settings_update),
                desc = updateVersionInfo.versionName
            ).apply {
                // The lambda captures the info from the build that created it, but it checks
                // Updater.isUpdateAvailable() at click time. If no update is available, the click
                // does nothing.
                onClick = {
                    if (Updater.isUpdateAvailable()) {
                        showUpdateDialogMessage.update {
                            stringResourcesHelper.getString(
                                R.string.settings_update_confirm,
                                updateVersionInfo.versionName
                            )
                        }
                    }
                }
            }
        }

        return SettingsGroup("", items)
    }

    /**
     * When there is no stored uri, nothing is installed, but setUpdateVersion is still called with
     * null and an empty string. Its status is collected without a logger.
     */
    fun installApk(context: Context) {
        updateVersionInfo.value?.uriString?.let {
            context.installApk(Uri.parse(it))
        }
        viewModelScope.launch {
            setUpdateVersion.invoke(SetUpdateVersion.Params(null, ""))
                .collectStatus()
        }
    }

    fun uploadLogClick() {
        uploadLogClickRecorder.onClick()
    }
}
