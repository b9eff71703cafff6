package com.lorrara.android.cafeteria.network

import com.lorrara.android.cafeteria.network.exception.McHttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Retries while attempts (failures so far) stay below max, and only for failures a new try can
 * mend: lost connections and server-side (5xx) errors. Business errors and 4xx are final.
 */
fun defaultShouldRetry(max: Int, attempt: Int, throwable: Throwable): Boolean {
    if (attempt >= max || throwable is CancellationException) return false
    return when (throwable) {
        is McHttpException -> throwable.httpCode in 500..599
        is IOException -> true
        else -> false
    }
}

/**
 * Milliseconds to wait before the next try: a busy server gets longer than a lost connection.
 */
fun defaultDelay(throwable: Throwable): Long =
    if (throwable is McHttpException && throwable.httpCode in 500..599) 3_000L else 1_000L
