/*
 * Runs an action until it succeeds, waiting between failures for a delay chosen from the thrown
 * error, and rethrows once the retry rule says to stop.
 */
package com.lorrara.mctmobile.datastore.repositories

import android.annotation.SuppressLint
import com.lorrara.android.cafeteria.network.defaultDelay
import com.lorrara.android.cafeteria.network.defaultShouldRetry
import kotlinx.coroutines.delay

@SuppressLint("CheckResult")
suspend inline fun <R> internalRetryWithDelay(maxAttempts: Int? = null, action: () -> R): R {
    var attempts = 0
    while (true) {

        runCatching { action() }.onSuccess { return it }.onFailure { throwable ->
            attempts++
            val shouldRetry = defaultShouldRetry(maxAttempts ?: 3, attempts, throwable)
            if (shouldRetry) {
                val delay = defaultDelay(throwable = throwable)
                delay(delay)
            } else {
                throw throwable
            }
        }
    }
}
