package com.lorrara.android.cafeteria.truetime

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Where and how the true time is fetched. The server answers
 * `{"resultCode":"OK","data":{"timestamp":<epoch ms>}}`.
 */
data class MCParameters(
    val timeServerUrl: String = "https://time.service.example/api/v1/time",
    val timeout: Duration = 10.seconds,
    val maxAttempts: Int = 3,
    val retryDelay: Duration = 2.seconds,
)
