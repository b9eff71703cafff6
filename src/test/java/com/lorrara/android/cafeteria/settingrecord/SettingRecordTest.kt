/*
 * Checks that settings written through one SettingRecord are read back by a second SettingRecord
 * built on the same application, both for the typed groups and for a group looked up by name. It
 * also checks that authToken joins the stored prefix and token with a space, and that it gives an
 * empty string once the token is cleared.
 */
package com.lorrara.android.cafeteria.settingrecord

import android.app.Application
import com.lorrara.android.cafeteria.settingrecord.group.authToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingRecordTest {
    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun valuesOutliveTheRecordThatWroteThem() {
        // The second record below gets no values from this one, so the assertions only pass if
        // these writes reached persistent storage.
        SettingRecord(application).run {
            mcSystemSettingsGroup.accessToken = "tok-1"
            mcSystemSettingsGroup.tokenPrefix = "Bearer"
            cafeteriaSettingsGroup.currentRestaurantId = "2001"
            group("mcmobile.settings.device").writeInt("printer_type", 2)
        }

        val reread = SettingRecord(application)
        // The prefix "Bearer" and the token "tok-1" joined by one space give "Bearer tok-1".
        assertEquals("Bearer tok-1", reread.mcSystemSettingsGroup.authToken())
        assertEquals("2001", reread.cafeteriaSettingsGroup.currentRestaurantId)
        // The default 1 differs from the stored 2, so a pass shows that the stored value was read.
        assertEquals(2, reread.group("mcmobile.settings.device").readInt("printer_type", 1))
        // A key holding another type reads as the default instead of failing.
        assertEquals("", reread.group("mcmobile.settings.device").safeReadString("printer_type", ""))

        reread.mcSystemSettingsGroup.accessToken = ""
        assertEquals("", reread.mcSystemSettingsGroup.authToken())
    }
}
