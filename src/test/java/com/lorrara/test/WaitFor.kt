package com.lorrara.test

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Waits for [condition] (work on other threads: IO scopes, subscribers, workers), running the main
 * looper meanwhile; fails after [timeoutMillis] (Long.MAX_VALUE: never).
 */
fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val start = System.currentTimeMillis()
    while (!condition()) {
        check(System.currentTimeMillis() - start < timeoutMillis) { "condition not met within $timeoutMillis ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
