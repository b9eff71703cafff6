package com.lorrara.android.cafeteria.network.kotlinxserialization.extension

import kotlinx.serialization.json.Json

/**
 * The Json every service shares: tolerant of fields and nulls the app does not know, writes
 * defaults so the server sees every field.
 */
fun generateDefaultConfigJson(): Json = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    isLenient = true
    encodeDefaults = true
}
