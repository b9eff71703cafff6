/*
 * Sets values through the app's interactors, then checks them twice: in the observers taken before
 * the set, and in a DeviceSettingsGroup freshly built over storage, as the next start reads it.
 * The first test touches only local storage and so needs no login; the discount test logs in and
 * fetches today's shops first.
 */
package com.lorrara.mctmobile.datastore

import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.kkit.updater.Version
import com.lorrara.mctmobile.AppGraph
import com.lorrara.mctmobile.AppGraph.get
import com.lorrara.mctmobile.await
import com.lorrara.mctmobile.datastore.data.api.CustomDiscount
import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.datastore.data.local.PrinterTicketCount
import com.lorrara.mctmobile.datastore.interactor.FetchTodayShopsMenuCalendar
import com.lorrara.mctmobile.datastore.interactor.GetShopCustomDiscountSettings
import com.lorrara.mctmobile.datastore.interactor.SetPrinterTicketCount
import com.lorrara.mctmobile.datastore.interactor.SetShopCustomDiscountSettings
import com.lorrara.mctmobile.datastore.interactor.SetUpdateVersion
import com.lorrara.mctmobile.datastore.observers.ObservePrinterTicketCount
import com.lorrara.mctmobile.datastore.observers.ObserveUpdateVersionInfo
import com.lorrara.mctmobile.settingsgroup.DeviceSettingsGroup
import com.lorrara.mctmobile.settingsgroup.SettingsGroupMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The settings, data side, beyond the journeys of SettingsRoutesTest: what the next start reads of
 * the receipt count and the update found, and custom discounts kept per shop.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /** What the next start of the app reads from storage. */
    private fun stored() = DeviceSettingsGroup(SettingsGroupMap(SettingRecord(AppGraph.app)))

    @Test
    fun receiptCountAndUpdateInfoArePersisted() {
        // Observed once, before any set: the same value must follow each later set.
        val count = get<ObservePrinterTicketCount>()()
        assertEquals(PrinterTicketCount.ONE, count.value)
        get<SetPrinterTicketCount>()(SetPrinterTicketCount.Params(PrinterTicketCount.THREE)).await()
        assertEquals(PrinterTicketCount.THREE, count.value)
        assertEquals(PrinterTicketCount.THREE, stored().getPrinterTicketCount())

        val update = get<ObserveUpdateVersionInfo>()()
        val version = Version(5100013, "0.51.0", "https://api.updater.example/MCTMobile-0.51.0.apk", "修复已知问题")
        // The second argument is kept as the version's uriString, as the stored read shows.
        get<SetUpdateVersion>()(SetUpdateVersion.Params(version, "content://updates/MCTMobile-0.51.0.apk")).await()
        assertEquals("0.51.0", update.value!!.versionName)
        assertEquals("content://updates/MCTMobile-0.51.0.apk", stored().getVersionInfo()!!.uriString)
        // Settings clears it once the update is taken.
        get<SetUpdateVersion>()(SetUpdateVersion.Params(null, "")).await()
        assertNull(update.value)
        assertNull(stored().getVersionInfo())
    }

    @Test
    fun eachShopHasItsOwnCustomDiscounts() {
        // A logged-in cashier and today's shops are needed before per-shop settings can be set.
        AppGraph.startAt(12 * 3600)
        get<FetchTodayShopsMenuCalendar>()(Unit).await()
        val settings = CustomDiscountSettings(true, mutableListOf(CustomDiscount(0, 88)))
        get<SetShopCustomDiscountSettings>()(SetShopCustomDiscountSettings.Params(2001, settings)).await()
        // The read for shop 2001 must equal what was set, the enabled flag and its one discount of
        // 88.
        assertEquals(settings, get<GetShopCustomDiscountSettings>()(GetShopCustomDiscountSettings.Params(2001)))
        // Another shop has its own: off, with three empty slots to fill.
        val other = get<GetShopCustomDiscountSettings>()(GetShopCustomDiscountSettings.Params(2002))!!
        // Shop 2002 was never set, so it reads the defaults.
        assertFalse(other.isOn)
        assertEquals(listOf(0, 0, 0), other.settingsDiscountList.map { it.discount })
    }
}
