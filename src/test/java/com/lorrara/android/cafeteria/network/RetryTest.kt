/*
 * Pins defaultShouldRetry and defaultDelay: with 3 as the first argument, an IOException is
 * retried at 2 but not at 3, an HTTP 503 is retried while a 404 or an McApiException is not, and a
 * 503 waits longer than an IOException.
 */
package com.lorrara.android.cafeteria.network

import com.lorrara.android.cafeteria.network.exception.McApiException
import com.lorrara.android.cafeteria.network.exception.McHttpException
import java.io.IOException
import okhttp3.Headers.Companion.headersOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RetryTest {
    private fun http(code: Int) = McHttpException(code, "HTTP $code", headersOf(), null)

    @Test
    fun onlyTransportAndServerFailuresAreRetriedBelowTheLimit() {
        assertEquals(
            listOf(true, false, true, false, false),
            listOf(
                defaultShouldRetry(3, 2, IOException("timeout")),
                defaultShouldRetry(3, 3, IOException("timeout")),
                defaultShouldRetry(3, 1, http(503)),
                defaultShouldRetry(3, 1, http(404)),
                defaultShouldRetry(3, 1, McApiException("USR_ERR", "余额不足", null)),
            ),
        )
        assertTrue(defaultDelay(http(503)) > defaultDelay(IOException("timeout")))
    }
}
