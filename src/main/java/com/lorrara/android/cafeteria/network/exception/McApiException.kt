package com.lorrara.android.cafeteria.network.exception

import com.lorrara.android.cafeteria.mcexception.McException

/**
 * The server answered with a result code other than OK; its description is shown to the user.
 */
class McApiException(
    val code: String,
    message: String,
    responseData: Any?,
) : Exception(message), McException {
    val data: Any? = responseData

    override val humanReadableMessage: String?
        get() = message?.takeIf { it.isNotEmpty() }

    override val humanReadableMessageRes: Int?
        get() = null

    override fun toString(): String = "McApiException(code=$code, message=$message)"
}
