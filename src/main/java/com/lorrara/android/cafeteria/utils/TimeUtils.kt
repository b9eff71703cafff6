package com.lorrara.android.cafeteria.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Time-of-day helpers for plans (seconds since local midnight) and the texts shown for order
 * times. All dates use the device time zone; callers pass the true-time clock's millis.
 */
object TimeUtils {

    /**
     * Seconds to milliseconds. A value of extension function type, so it is called both as
     * `TimeUtils.toMills(seconds)` and, once imported, as `seconds.toMills()`.
     */
    val toMills: Number.() -> Long = { toLong() * 1000L }

    /** Local midnight (00:00:00.000) of the day that holds [timeInMillis]. */
    fun midnight(timeInMillis: Long): Long = Calendar.getInstance().run {
        this.timeInMillis = timeInMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        this.timeInMillis
    }

    /** Whole seconds since local midnight, 0 until 86399. */
    fun secondsInDay(timeInMillis: Long): Long = (timeInMillis - midnight(timeInMillis)) / 1000L

    /** "HH:mm" of the given second of the day of [nowInMillis]. */
    fun secondsToTime(secondsInDay: Int, nowInMillis: Long): String =
        format("HH:mm", midnight(nowInMillis) + secondsInDay.toMills())

    /** "yyyy-MM-dd": the service day, and the order list's group header. */
    fun formatDate(timeInMillis: Long): String = format("yyyy-MM-dd", timeInMillis)

    /** "HH:mm:ss": the time of day of an order within its date group. */
    fun formatDayTime(timeInMillis: Long): String = format("HH:mm:ss", timeInMillis)

    /** "yyyy-MM-dd HH:mm:ss": full order, payment and refund times. */
    fun formatTime(timeInMillis: Long): String = format("yyyy-MM-dd HH:mm:ss", timeInMillis)

    private fun format(pattern: String, timeInMillis: Long): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(timeInMillis))
}
