/*
 * Pins the default time zone to Asia/Shanghai around each test and restores the saved one
 * afterwards, so the fixed instant now gives the same midnight, seconds of the day and texts on
 * any machine. Checks midnight, secondsInDay, both call forms of toMills, and the formatters.
 */
package com.lorrara.android.cafeteria.utils

import com.lorrara.android.cafeteria.utils.TimeUtils.toMills
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** Plan times are seconds of the local day; the UI shows local dates and times. */
class TimeUtilsTest {
    /**
     * Read when the test instance is built, before zone() changes it, so restore() puts back the
     * machine's own zone.
     */
    private val saved = TimeZone.getDefault()

    // 2021-10-25 14:01:13.500 in Asia/Shanghai
    private val now = 1635141673500L

    @Before
    fun zone() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))

    @After
    fun restore() = TimeZone.setDefault(saved)

    @Test
    fun timeOfDayAndMidnight() {
        val midnight = TimeUtils.midnight(now)
        assertEquals(1635091200000L, midnight)
        assertEquals(midnight, TimeUtils.midnight(midnight))
        // 14:01:13 is 14 × 3600 + 60 + 13 = 50473 seconds, written here as 14 * 3600 + 73.
        assertEquals(14 * 3600L + 73, TimeUtils.secondsInDay(now))
        assertEquals(0L, TimeUtils.secondsInDay(midnight))
        // One millisecond before midnight falls in the last second of the previous day, 86399.
        assertEquals(86399L, TimeUtils.secondsInDay(midnight - 1))
        // Both call forms the app uses: TimeUtils.toMills(seconds) and seconds.toMills()
        assertEquals(now - 500, midnight + TimeUtils.toMills(TimeUtils.secondsInDay(now)))
        assertEquals(39600_000L, 39600L.toMills())
    }

    @Test
    fun texts() {
        assertEquals("11:00", TimeUtils.secondsToTime(39600, now))
        // Seconds are dropped rather than rounded, so 9:05:59 shows as 09:05.
        assertEquals("09:05", TimeUtils.secondsToTime(9 * 3600 + 5 * 60 + 59, now))
        assertEquals("2021-10-25", TimeUtils.formatDate(now))
        assertEquals("14:01:13", TimeUtils.formatDayTime(now))
        assertEquals("2021-10-25 14:01:13", TimeUtils.formatTime(now))
    }
}
