/*
 * Builds success or error UiMessage values, each with a random id by default.
 */
package com.lorrara.android.cafeteria.network

import com.lorrara.android.cafeteria.mcexception.McException
import java.util.UUID

fun successUiMessage(
    message: String,
    stable: Boolean = false,
    id: Long = UUID.randomUUID().mostSignificantBits
) = UiMessage(message, Messagetype.Success, stable, id)

/**
 * The text falls back from message to the throwable's message, then to a string of the throwable.
 */
fun errorUiMessage(
    t: Throwable? = null,
    message: String? = null,
    stable: Boolean = false,
    id: Long = UUID.randomUUID().mostSignificantBits
) = UiMessage(
    message ?: t?.message ?: "Error occurred: $t",
    Messagetype.Error,
    stable,
    id,
    t as? McException
)
