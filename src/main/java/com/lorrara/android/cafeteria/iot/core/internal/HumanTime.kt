package com.lorrara.android.cafeteria.iot.core.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Local time of [timeMillis] for logs, e.g. "2024-05-01 12:30:05.120".
 */
fun humanTime(timeMillis: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(timeMillis))
